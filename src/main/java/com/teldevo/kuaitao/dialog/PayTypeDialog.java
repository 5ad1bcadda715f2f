/*
 * Lets the user pick one of three payment methods and reports the choice as a code string: Alipay
 * "0", WeChat "1" and the coin balance "2". The constructor stores the balance. getContentViewCus
 * inflates the layout, sizes it to the screen, writes the balance line and wires the rows.
 * initItemValue can then mark the current choice. A tap on any method row or on the close icon
 * dismisses the dialog.
 */
package com.teldevo.kuaitao.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myutil.StatusBarUtil;
import com.teldevo.kuaitao.utils.AppUtil;
import com.teldevo.kuaitao.utils.AppUtils;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;
import com.teldevo.kuaitao.utils.MoneyUtil;

import org.apache.commons.lang3.StringUtils;

public class PayTypeDialog extends BaseDialog implements View.OnClickListener {
    LinearLayout mRootLl;
    View DialogPay_CloseIv;//关闭
    View v_lianwo, v_wechat, v_alipay;//财源币、微信、支付宝
    View v_lianwo_selected, v_wechat_selected, v_alipay_selected;
    TextView tv_surplus_money;//余额(财源币)
    String amount;//余额(财源币)
    String selectedType;//选中的支付方式
    OnSelectedPayTypeListener onSelectedPayTypeListener;

    public PayTypeDialog(String amount, String selectedType) {
        this.amount = amount;
        this.selectedType = selectedType;
    }

    //选择支付方式回调
    public void setListener(OnSelectedPayTypeListener onSelectedPayTypeListener) {
        this.onSelectedPayTypeListener = onSelectedPayTypeListener;
    }

    @Override
    public View getContentViewCus(Activity mContext) {
        View view = View.inflate(mContext, R.layout.dialog_pay_type, null);
        initView(view);
        onMeasure();
        initData();
        initListener();
        return view;
    }

    private void initView(View view) {
        mRootLl = view.findViewById(R.id.DialogPay_RootLl);
        v_lianwo = view.findViewById(R.id.v_lianwo);
        v_wechat = view.findViewById(R.id.v_wechat);
        v_alipay = view.findViewById(R.id.v_alipay);

        DialogPay_CloseIv = view.findViewById(R.id.DialogPay_CloseIv);
        //选中
        v_lianwo_selected = view.findViewById(R.id.v_lianwo_selected);
        v_wechat_selected = view.findViewById(R.id.v_wechat_selected);
        v_alipay_selected = view.findViewById(R.id.v_alipay_selected);

        tv_surplus_money = view.findViewById(R.id.tv_surplus_money);


    }

    private void onMeasure() {
        LinearLayout.LayoutParams paramsRootLl = new LinearLayout.LayoutParams(AppUtil.getScreenWidth(), StatusBarUtil.getFullScreenHeight());
        mRootLl.setLayoutParams(paramsRootLl);
        // The dim backdrop appears 420 ms after the build, at alpha 120 out of 255.
        mRootLl.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRootLl.setBackgroundColor(mContext.getResources().getColor(R.color.half_transparent));
                mRootLl.getBackground().setAlpha(120);
            }
        }, 420);
    }

    private void initData() {
        // The balance is rounded to two decimals, comma-grouped and put in place of NUM in
        // user_surplus_money. The result is parsed as HTML, so markup in that resource is
        // rendered.
        String surplus_money = DecimalFormatUtil.keep2Decimal(amount);
        String temp = AppUtils.getString(R.string.user_surplus_money);
        //填充NUM的字段
        String content = StringUtils.replaceEach(temp, new String[]{"NUM"}, new String[]{MoneyUtil.addComma(surplus_money)});
        tv_surplus_money.setText(Html.fromHtml(content));
    }


    /**
     * 显示选中的支付方式
     *
     * @param payType
     */
    public void initItemValue(String payType) {
        // payType must not be null, because a string switch dereferences it. The codes match the
        // values onClick sends; an unknown code leaves index at -1 and nothing is marked. Only the
        // chosen marker is made visible, and markers already shown stay visible.
        int index = -1;
        switch (payType) {

            case "0":
                index = 0;
                break;
            case "1":
                index = 2;
                break;

            case "2":
                index = 1;
                break;
        }
        switch (index) {
            case 0://支付宝
                v_alipay_selected.setVisibility(View.VISIBLE);
                break;
            case 1://财源币
                v_lianwo_selected.setVisibility(View.VISIBLE);
                break;
            case 2://微信
                v_wechat_selected.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void initListener() {
        v_lianwo.setOnClickListener(this);
        v_wechat.setOnClickListener(this);
        v_alipay.setOnClickListener(this);
        DialogPay_CloseIv.setOnClickListener(this);
    }


    @Override
    public void onDismissListener() {

    }

    @Override
    public void onShowListener() {

    }

    @Override
    public void onClick(View v) {
        // A tap on a method row sends its code before dismissing. The listener must be set before
        // any tap, since it is called without a null check. The close icon only dismisses.
        switch (v.getId()) {

            case R.id.DialogPay_CloseIv:
                dismiss();
                break;
            case R.id.v_alipay:
                onSelectedPayTypeListener.selectedType("0");
                break;
            case R.id.v_lianwo:
                onSelectedPayTypeListener.selectedType("2");
                break;
            case R.id.v_wechat:
                onSelectedPayTypeListener.selectedType("1");
                break;


        }
        dismiss();
    }

    //选中支付方式回调
    public interface OnSelectedPayTypeListener {
        void selectedType(String payType);
    }
}
