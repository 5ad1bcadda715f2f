/*
 * Lets the user pay a certification fee with one of two methods, chosen through a pair of mutually
 * exclusive row icons whose selected flags hold the choice. The amount comes from the pay_amount
 * extra or from onGetIdentifyPayMoneySuccess and is shown with a currency sign. Confirming records
 * the choice in mPayType and asks the presenter for a payment order. The presenter's success
 * callback reads mPayType again and hands the order url either to PayUtil.payAli, whose callbacks
 * open PayResultActivity, or to PayUtils after getJson turns the query string into JSON.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.stetho.common.LogUtil;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.GetIdentifyPayMoneyReturnBean;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.module.companyright.presenter.PayingPresenter;
import com.teldevo.kuaitao.module.companyright.view.PayingView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;
import com.teldevo.kuaitao.utils.pay.IPay;
import com.teldevo.kuaitao.utils.pay.PayUtil;
import com.teldevo.kuaitao.utils.pay.PayUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付
 */
public class PayingActivity extends MvpActivity<PayingView, PayingPresenter> implements PayingView {
    TextView mTvPayingMoney;//支付金额
    TextView mTvPayingZhifubao;//支付宝
    ImageView mIvPayingZhifubaoEnable;//支付宝是否可用
    RelativeLayout mRlyPayingZhifubao;//第一行
    ImageView mIvPayingWechatEnable;//微信是否可用
    RelativeLayout mRlyPayingWechat;//第二行
    TextView mTvPayingConfirm;//确定

    /**
     * Holds the raw amount until setPayMoney replaces it with the "¥"-prefixed text, which is
     * later passed to PayResultActivity and mCache.
     */
    private String mMoney = "0.00";
    /**
     * Set only on confirm and read again in onPayCertificationFeeSuccess, so it must not change
     * between the request and its reply.
     */
    private String mPayType = "0";//支付类型：0支付宝手机客户端，1微信
    public IWXAPI msgApi;

    public static void start(Context context, String payAmount) {
        Intent intent = new Intent(context, PayingActivity.class);
        intent.putExtra("pay_amount", payAmount);
        context.startActivity(intent);
    }

    @Override
    protected PayingPresenter createPresenter() {
        return new PayingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_paying, "认证付款");
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without extras mMoney keeps "0.00"; with extras but no pay_amount key it becomes null
        // before setPayMoney formats it.
        if (intent != null && intent.getExtras() != null)
            mMoney = getIntent().getExtras().getString("pay_amount");
        // Created with a null app id; sendPayReq registers the id taken from the order before it
        // sends a request.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        initView();
        initListener();
    }

    private void initView() {
        // Defaults to the first row, so confirming without a tap chooses mPayType "0".
        mIvPayingZhifubaoEnable.setSelected(true);
        mIvPayingWechatEnable.setSelected(false);
        setPayMoney(mMoney);
    }

    private void setPayMoney(String money) {
        // Overwrites mMoney with the display form, e.g. "12.50" from keep2Decimal becomes
        // "¥12.50". The half-size span covers only index 0, the sign.
        mMoney = "¥" + DecimalFormatUtil.keep2Decimal(money);
        SpannableString payMoney_ = new SpannableString(mMoney);
        payMoney_.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPayingMoney.setText(payMoney_);
    }

    public void getViewClick(View view) {
        switch (view.getId()) {
            case R.id.rly_paying_zhifubao://第一行
                mIvPayingZhifubaoEnable.setSelected(true);
                mIvPayingWechatEnable.setSelected(false);
                break;
            case R.id.rly_paying_wechat://第二行
                mIvPayingZhifubaoEnable.setSelected(false);
                mIvPayingWechatEnable.setSelected(true);
                break;
            case R.id.tv_paying_confirm://确定
                // Only the first icon is checked, so any state other than it being selected maps
                // to "1".
                if (mIvPayingZhifubaoEnable.isSelected()) {
                    mPayType = "0";
                } else {
                    mPayType = "1";
                }

                mPresenter.onPayCertificationFee(mPayType);

                break;
        }
    }

    /**
     * 支付宝支付
     */
    private void payingZhifubao(WeChatBean WeChatBean) {
        payAli(WeChatBean);
    }

    private void payAli(WeChatBean aliBean) {
        PayUtil.payAli(this, aliBean.getData().getUrl(),new IPay.Callback() {
            @Override
            public void onSuccess() {
                // Success passes the formatted mMoney and payTypeAuth, so the result screen opens
                // IdentifyNotificationActivity when the user completes; this screen then closes.
                PayResultActivity.start(PayingActivity.this, mMoney, "1", PayResultActivity.payTypeAuth);
                PayingActivity.this.finish();
            }

            @Override
            public void onCancel() {
                // Cancel keeps this screen open with a dialog and opens no result screen.
                showDialogOneButton("支付取消");

            }

            @Override
            public void onError(int code, String desc) {
                showToast(desc);
                // Errors open the failure result but, unlike success, leave this screen on the
                // back stack.
                PayResultActivity.start(PayingActivity.this, mMoney, "-1", PayResultActivity.payTypeAuth);
            }
        });
    }

    /**
     * 微信支付
     */
    private void payingWeChat(WeChatBean WeChatBean) {
        // Stores the pay kind and formatted amount in mCache under PAY_TYPE and PAY_MONEY before
        // handing off. This method itself opens no result screen.
        mCache.put("PAY_TYPE", "payIdentify");
        mCache.put("PAY_MONEY", mMoney);
        //微信支付
        PayUtils.getInstance().toPay(PayingActivity.this, "27", getJson(WeChatBean.getData().getUrl()));
    }

    private void sendPayReq(WeChatBean.AppPayReqContentData payInfo_wx) {
        msgApi.registerApp(payInfo_wx.getAppid());
        PayReq req = genPayReq(payInfo_wx);
        boolean sendReq = msgApi.sendReq(req);
        LogUtil.d(TAG, "sendReq:" + sendReq);
    }

    /**
     * Copies the order fields one to one into a PayReq, with packageValue fixed to "Sign=WXPay"
     * rather than taken from the order.
     */
    private PayReq genPayReq(WeChatBean.AppPayReqContentData payInfo_wx) {
        PayReq req = new PayReq();
        req.appId = payInfo_wx.getAppid();
        LogUtil.d(TAG, "req.appId:" + req.appId);
        req.partnerId = payInfo_wx.getPartnerid();
        LogUtil.d(TAG, "req.partnerId:" + req.partnerId);
        req.prepayId = payInfo_wx.getPrepayid();
        LogUtil.d(TAG, "req.prepayId:" + req.prepayId);
        req.packageValue = "Sign=WXPay";
        LogUtil.d(TAG, "req.packageValue:" + req.packageValue);
        req.nonceStr = payInfo_wx.getNoncestr();
        LogUtil.d(TAG, "req.nonceStr:" + req.nonceStr);
        req.timeStamp = payInfo_wx.getTimestamp();
        LogUtil.d(TAG, "req.timeStamp:" + req.timeStamp);
        req.sign = payInfo_wx.getSign();
        LogUtil.d(TAG, "req.sign:" + req.sign);
        return req;
    }

    private void initListener() {

    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetAuthStatusSuccess(GetAuthStatusReturnBean mBean) {
        // Shows the amount with a space after the sign, without keep2Decimal or the half-size
        // span, and leaves mMoney unchanged.
        mTvPayingMoney.setText(String.format("¥ %s", mBean.mData.getAmount()));
        Log.d(TAG, "onGetAuthStatusSuccess: " + mBean.mData.getAmount());
    }

    @Override
    public void onGetAuthStatusFailure(int errNo, String tip, String desc) {

    }

    @Override
    public void onPayCertificationFeeSuccess(WeChatBean weChatBean) {
        // Any mPayType other than "0" or "1" leaves the order unused.
        if (mPayType.equals("0")) {//支付宝
            payingZhifubao(weChatBean);
        } else if (mPayType.equals("1")) {//微信支付
            payingWeChat(weChatBean);
        }
    }

    @Override
    public void onPayCertificationFeeFailure(int errNo, String tip) {
        showDialogOneButton(tip);
    }

    @Override
    public void onGetIdentifyPayMoneySuccess(GetIdentifyPayMoneyReturnBean getIdentifyPayMoneyReturnBean) {
        // An empty amount becomes "0.00" before formatting.
        mMoney = getIdentifyPayMoneyReturnBean.mData.mPayMoney;
        if (mMoney.isEmpty()) mMoney = "0.00";
        setPayMoney(mMoney);
    }

    @Override
    public void onGetIdentifyPayMoneyFailure(int errNo, String failureTip) {
        showDialogOneButton(failureTip);
    }

    /**
     * Turns a query string into a flat JSON object of string values by splitting on "&" and "=",
     * e.g. "a=1&b=2" gives {"a":"1", "b":"2"}, since List.toString joins entries with ", ". Commas
     * are placeholders swapped for quotes, so keys and values must hold no commas. Each pair must
     * contain "=", or results[1] throws ArrayIndexOutOfBoundsException. Text after a second "=" in
     * a pair is dropped.
     */
    public String getJson(String msg) {
        String[] s = msg.split("&");
        List<String> jsons = new ArrayList<>();
        for (int index = 0; index < s.length; index++) {
            String str = s[index];
            String[] results = str.split("=");
            jsons.add(String.format(",%s,:,%s,", results[0], results[1]).replace(',', '"'));
        }
        String json = jsons.toString().replace('[', '{').replace(']', '}');
        Log.d(TAG, "getJson:  = " + json);
        return json;
    }
}
