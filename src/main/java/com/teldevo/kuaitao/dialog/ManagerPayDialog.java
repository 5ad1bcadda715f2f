/*
 * Shows a full-screen dialog asking the user to pay a certification fee by one of two
 * radio-selected methods, then requests a payment order from the server and hands the response to
 * the matching payment utility. getContentViewCus builds the view and wires the clicks. The send
 * button stores the choice as "0" or "1" in mPayType and calls onPayCertificationFee, whose
 * success callback reads mPayType again to pick the path. payAli passes the response url to
 * PayUtil, while payingWeChat caches the payment kind and amount and converts that url to JSON
 * with getJson before calling PayUtils.
 */
package com.teldevo.kuaitao.dialog;

import android.app.Activity;
import android.content.Context;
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
import com.teldevo.kuaitao.mydialog.TipDialog;
import com.teldevo.kuaitao.myutil.StatusBarUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.AppUtil;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;
import com.teldevo.kuaitao.utils.pay.IPay;
import com.teldevo.kuaitao.utils.pay.PayUtil;
import com.teldevo.kuaitao.utils.pay.PayUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证服务费支付弹窗
 */
public class ManagerPayDialog extends BaseDialog implements View.OnClickListener {
    private LinearLayout llt_content;
    private LinearLayout DialogPay_CloseIv;
    private Button bonusBottom_SendBtn;

    private TextView tv_pay_title;
    private TextView tv_member_price;
    private RadioGroup rg_pay_type;
    private RadioButton rbtn_pay_type_zhifubao;
    private RadioButton rbtn_pay_type_weixin;

    private String charge_type = "";
    /**
     * Set in onClick just before each order request and read again in the response callback to
     * choose the payment path; starts as "0".
     */
    private String mPayType = "0";  // 0：支付宝 1：微信
    /**
     * Caller's amount string, shown in the price text and button label and cached for the weixin
     * path; only the price text gets formatted.
     */
    private String pay_amount;  // 支付
    private String certificationType;
    private Context context;


    // 微信
    private IWXAPI msgApi;

    public ManagerPayDialog(Context context, String certificationType, String pay_amount) {
        this.context = context;
        this.certificationType = certificationType;
        this.pay_amount = pay_amount;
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
        tv_pay_title = (TextView) view.findViewById(R.id.tv_pay_title);
        tv_member_price = (TextView) view.findViewById(R.id.tv_member_price);
        rg_pay_type = (RadioGroup) view.findViewById(R.id.rg_pay_type);
        rbtn_pay_type_zhifubao = (RadioButton) view.findViewById(R.id.rbtn_pay_type_zhifubao);
        rbtn_pay_type_weixin = (RadioButton) view.findViewById(R.id.rbtn_pay_type_weixin);
        // Checked by default, so a send click with no change in selection takes the "0" path.
        rbtn_pay_type_zhifubao.setChecked(true);

        msgApi = WXAPIFactory.createWXAPI(context,null);

        tv_pay_title.setText("请缴纳认证服务费");
        // The price text goes through keep2Decimal, while the button label below gets pay_amount
        // unformatted through the manager_pay_price format string.
        tv_member_price.setText(DecimalFormatUtil.keep2Decimal(pay_amount));
        bonusBottom_SendBtn.setText(String.format(mContext.getString(R.string.manager_pay_price), pay_amount));

    }

    private void initData() {
        // Padding is removed and the content is sized to the screen width and full-screen height
        // from these utilities, so with the half-transparent background it covers the whole
        // screen.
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
                // Any state other than the zhifubao button being checked maps to "1".
                if (rbtn_pay_type_zhifubao.isChecked()){
                    mPayType = "0";
                }else{
                    mPayType = "1";
                }

                onPayCertificationFee(mPayType);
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

            // The response url is handed over whole; success shows a tip and closes the dialog,
            // cancel only shows a tip, and onError does nothing.
            PayUtil.payAli(mContext, result.getData().getUrl(), new IPay.Callback() {
                @Override
                public void onSuccess() {
                    new TipDialog(mContext).setTip("支付成功").hideCancelBtn().show();
                    dismiss();
                }

                @Override
                public void onCancel() {
                    new TipDialog(mContext).setTip("支付取消").hideCancelBtn().show();
                }

                @Override
                public void onError(int code, String message) { }
            });

        }

    private void payingWeChat(WeChatBean result) {
        ACache aCache = ACache.get(mContext);
        // Records the payment kind and amount in ACache before handing off; nothing in this class
        // reads them back.
        aCache.put("PAY_TYPE", "payIdentify");
        aCache.put("PAY_MONEY", pay_amount);

        PayUtils.getInstance().toPay(mContext, "27", getJson(result.getData().getUrl()));
    }

    /**
     * Turns a query-style string into a JSON object literal; every &-separated pair must have a
     * non-empty value after '=', otherwise s2[1] throws ArrayIndexOutOfBoundsException, and an
     * empty input fails the same way.
     */
    public String getJson(String str) {
        String[] s1 = str.split("&");
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < s1.length; i++) {
            String[] s2 = s1[i].split("=");
            // Each pair becomes ,key,:,value, and its commas then become quotes; for "a=1&b=2" the
            // list holds "a":"1" and "b":"2".
            list.add(String.format(",%s,:,%s,", s2[0], s2[1]).replace(',', '"'));
        }
        // List.toString gives ["a":"1", "b":"2"], and swapping the brackets yields {"a":"1",
        // "b":"2"}, with the space that toString puts after each comma.
        String result = list.toString().replace('[', '{').replace(']', '}');
        return result;
    }


    public void onPayCertificationFee(final String pay_type) {

        ApiService apiService = RetrofitManager.get().create(ApiService.class);
        // Sends the session token pair, the chosen type and the fixed strings android and app; the
        // inherited getNetData delivers the response to the observer below.
        getNetData(apiService.payCertificationFee(UserController.getOauthToken(),UserController.getOauthTokenSecret(), pay_type,"android","app"), new ApiObserver<WeChatBean>() {
            // Branches on the mPayType field, which onClick set to the same value it passed as
            // pay_type.
            @Override
            public void onSuccess(WeChatBean result) {

                //支付宝
                if(mPayType.equals("0")){
                    payingZhifubao(result);

                }else if(mPayType.equals("1")){ //微信
                    payingWeChat(result);
                }

                // Runs as soon as either payment call has been started, so the dialog closes
                // without waiting for the payment result.
                dismiss();
            }

            @Override
            public void onFailure(int code, String message) {
                // The server's message is shown and the dialog stays open, so the user can click
                // send again.
                new TipDialog(mContext).setTip(message).hideCancelBtn().show();
            }

        });
    }

}
