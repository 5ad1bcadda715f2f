/*
 * Shows a full-screen dialog for buying a membership by one of two radio-selected payment methods,
 * using order details given to the constructor. The send button turns the radio choice into
 * charge_type and calls initAdvertisement, which asks the server to create a charge from those
 * details. On success a "0" choice goes to payAli, which on payment success opens
 * PayResultActivity and finishes MemberActivity. A "1" choice goes to payingWeChat, which caches
 * the payment kind and price and passes getJson's conversion of the response url to PayUtils.
 */
package com.teldevo.kuaitao.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.constants.ACache;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.companyright.activity.PayResultActivity;
import com.teldevo.kuaitao.module.vip.activity.MemberActivity;
import com.teldevo.kuaitao.mydialog.TipDialog;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.ResultUtils;
import com.teldevo.kuaitao.myutil.StatusBarUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.AppUtil;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;
import com.teldevo.kuaitao.utils.pay.IPay;
import com.teldevo.kuaitao.utils.pay.PayUtil;
import com.teldevo.kuaitao.utils.pay.PayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示升级会员弹窗
 */
public class MemberPayVipDialog extends BaseDialog implements View.OnClickListener {
    private LinearLayout llt_content;
    private LinearLayout DialogPay_CloseIv;
    private Button bonusBottom_SendBtn;


    private TextView tv_member_price;
    private RadioGroup rg_pay_type;
    private RadioButton rbtn_pay_type_zhifubao;
    private RadioButton rbtn_pay_type_weixin;

    /**
     * Starts empty and is only set in onClick; if neither radio button is checked it keeps its
     * previous value, and an empty value makes the response callback start no payment.
     */
    private String charge_type = "";
    /**
     * These five order details are passed unchanged to createCharge; price is also shown, cached
     * for the weixin path and handed to PayResultActivity.
     */
    private String price;
    private String card_code;
    private String discount_id;
    private String type;
    private String opening_time;


    /**
     * No Context is taken here; the view and payment code below use the inherited mContext.
     */
    public MemberPayVipDialog(String price, String card_code , String discount_id, String type, String opening_time) {
        this.price = price;
        this.card_code = card_code;
        this.discount_id = discount_id;
        this.type = type;
        this.opening_time = opening_time;
    }

    @Override
    public View getContentViewCus(Activity activity) {
        View view = View.inflate(activity, R.layout.dialog_pay_type_vip, null);
        // initView must run first, because initData and initListener use the views it looks up and
        // would throw NullPointerException otherwise.
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onDismissListener() {

    }

    @Override
    public void onShowListener() {

    }

    private void initView(View view) {
        llt_content = (LinearLayout) view.findViewById(R.id.llt_content);
        DialogPay_CloseIv = (LinearLayout)view.findViewById(R.id.DialogPay_CloseIv);
        bonusBottom_SendBtn = (Button) view.findViewById(R.id.bonusBottom_SendBtn);
        tv_member_price = (TextView) view.findViewById(R.id.tv_member_price);
        rg_pay_type = (RadioGroup) view.findViewById(R.id.rg_pay_type);
        rbtn_pay_type_zhifubao = (RadioButton) view.findViewById(R.id.rbtn_pay_type_zhifubao);
        rbtn_pay_type_weixin = (RadioButton) view.findViewById(R.id.rbtn_pay_type_weixin);
        // Checked by default, so an unchanged selection takes the "0" path.
        rbtn_pay_type_zhifubao.setChecked(true);

        // The price text is formatted with keep2Decimal, while the button label gets price
        // unformatted through the member_pay_price format string.
        tv_member_price.setText(DecimalFormatUtil.keep2Decimal(price));
        bonusBottom_SendBtn.setText(String.format(mContext.getString(R.string.member_pay_price), price));
    }

    private void initData() {
        // Padding is removed and the content is sized to the screen width and full-screen height
        // from these utilities, so with the half-transparent background it fills the screen.
        llt_content .setPadding(0,0,0,0);
        llt_content.setLayoutParams(new LinearLayout.LayoutParams(AppUtil.getScreenWidth(), StatusBarUtil.getFullScreenHeight()));
        llt_content.setBackgroundColor(mContext.getResources().getColor(R.color.half_transparent));
    }

    private void initListener() {
        bonusBottom_SendBtn.setOnClickListener(this);
        DialogPay_CloseIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.DialogPay_CloseIv:{
                dismiss();
                break;
            }
            case R.id.bonusBottom_SendBtn:{
                if (rbtn_pay_type_zhifubao.isChecked()){
                    charge_type = "0";
                }else if(rbtn_pay_type_weixin.isChecked()){
                    charge_type = "1";
                }

                // The fields go in as arguments, and the parameters of the same names in
                // initAdvertisement shadow them.
                initAdvertisement(price,card_code,discount_id , type ,opening_time,charge_type);
                break;
            }
        }

    }


    /*
            支付宝支付
         */
    private void payingZhifubao(WeChatBean result) {
        payAli(result);
    }


    /*
    支付宝
     */
    private void payAli(WeChatBean result) {

        // The response url is handed over whole to PayUtil.payAli.
        PayUtil.payAli(mContext, result.getData().getUrl(), new IPay.Callback() {
            @Override
            public void onSuccess() {

                // Passes price, the literal "1" and payTypeMember to the result screen, then
                // closes this dialog and asks ActivityUtil to finish MemberActivity.
                PayResultActivity.start(mContext, price, "1", PayResultActivity.payTypeMember);

                dismiss();
                ActivityUtil.finishActivity(MemberActivity.class);

            }

            @Override
            public void onCancel() {
                // A cancel only shows a tip and keeps the dialog open; onError below does nothing.
                new TipDialog(mContext).setTip("支付取消").hideCancelBtn().show();
            }

            @Override
            public void onError(int code, String message) { }
        });

    }

    private void payingWeChat(WeChatBean result) {
        ACache aCache = ACache.get(mContext);
        // Records the payment kind and price in ACache before handing off; nothing in this class
        // reads them back.
        aCache.put("PAY_TYPE", "payIdentify");
        aCache.put("PAY_MONEY", price);

        PayUtils.getInstance().toPay(mContext, "27", getJson(result.getData().getUrl()));
    }

    /**
     * Builds a JSON object from a query-style string: for "k=v&t=2" each pair becomes "k":"v" and
     * "t":"2", and List.toString with brackets swapped gives {"k":"v", "t":"2"}. A pair without a
     * non-empty value after '=' throws ArrayIndexOutOfBoundsException.
     */
    public String getJson(String str) {
        String[] s1 = str.split("&");
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < s1.length; i++) {
            String[] s2 = s1[i].split("=");
            list.add(String.format(",%s,:,%s,", s2[0], s2[1]).replace(',', '"'));
        }
        String result = list.toString().replace('[', '{').replace(']', '}');
        return result;
    }


    /**
     * 生成订单接口
     */
    private void initAdvertisement(String price, String card_code , String discount_id, String type ,String opening_time,final String charge_type) {

        ApiService apiService = RetrofitManager.get().create(ApiService.class);
        // Sends the session token pair followed by the order details and charge_type; the
        // inherited getNetData delivers the response to the observer below.
        getNetData(apiService.createCharge(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),price,
                card_code,
                discount_id,
                type,
                opening_time,
                charge_type), new ApiObserver<WeChatBean>() {
            // Uses the final charge_type parameter captured when the request was made, not the
            // field, so a later click cannot change which path this response takes.
            @Override
            public void onSuccess(WeChatBean result) {

                //支付宝
                if(charge_type.equals("0")){
                    payingZhifubao(result);

                }else if(charge_type.equals("1")){ //微信
                    payingWeChat(result);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure only shows a toast; the dialog stays open for another try.
                ResultUtils.showToast(message);
            }

        });
    }




}
