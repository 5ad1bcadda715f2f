/*
 * Shows a payment code that the user presents to be charged, or a collection code. Each one is
 * fetched through the presenter's createLianwoQrcode and drawn locally by QRcode in
 * onCreateLianwoQrcodeSuccess. Taps on the tabs, the amount button and the pay-type dialog change
 * codeType, money, remark or payType, and each change requests a fresh code with those values. An
 * amount returns from ActSetMoney under request code 5. A Handler re-requests the code every 30
 * seconds while codeType is 2, until onDestroy removes it. When order data arrives, a PayDialog
 * sends the chosen method to coin, WeChat or Alipay payment, and success closes the screen.
 */
package com.teldevo.kuaitao.module.drawerleft.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.stetho.common.LogUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.AccountBalanceBean;
import com.teldevo.kuaitao.bean.GetOrderDataReturnBean;
import com.teldevo.kuaitao.bean.PayOrderCoinsReturnBean;
import com.teldevo.kuaitao.bean.QrcodeBean;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.dialog.PayDialog;
import com.teldevo.kuaitao.dialog.PayTypeDialog;
import com.teldevo.kuaitao.module.drawerleft.presenter.ScanPayPresenter;
import com.teldevo.kuaitao.module.drawerleft.view.ScanPayView;
import com.teldevo.kuaitao.module.login.activity.RegisterActivity;
import com.teldevo.kuaitao.mybean.RecPushParamBean;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.BroadcastConstant;
import com.teldevo.kuaitao.utils.QRcode;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;
import com.teldevo.kuaitao.utils.pay.IPay;
import com.teldevo.kuaitao.utils.pay.PayUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Implements ScanPayView so the presenter can deliver results to the on… callbacks below, and
 * OnSelectedPayTypeListener so PayTypeDialog can report a choice through selectedType.
 */
public class ActScanPay extends MvpActivity<ScanPayView, ScanPayPresenter> implements ScanPayView, PayTypeDialog.OnSelectedPayTypeListener {
    public final String TAG = ActScanPay.class.getSimpleName();
    @BindView(R.id.pay_code_tv)
    TextView payCodeTv;
    @BindView(R.id.gather_code_tv)
    TextView gatherCodeTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.deal_amount_tv)
    TextView dealAmountTv;
    @BindView(R.id.amount_view)
    View amountView;
    @BindView(R.id.gather_qr_code_iv)
    ImageView gatherQrCodeIv;
    @BindView(R.id.pay_bar_code_iv)
    ImageView payBarCodeIv;
    @BindView(R.id.pay_qr_code_iv)
    ImageView payQrCodeIv;
    @BindView(R.id.gather_code_view)
    View gatherCodeView;
    @BindView(R.id.pay_code_view)
    View payCodeView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_pay_type)
    LinearLayout v_pay_type;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    private PayDialog mPayDialog;
    @BindView(R.id.llt_white_left)
    LinearLayout llt_white_left;
    /**
     * Holds the last QR bitmap built in onCreateLianwoQrcodeSuccess. save_code_tv passes it to
     * saveImageToGallery, so it is null until the first successful response.
     */
    private Bitmap qrcode; // 二维码
    /**
     * money and remark are sent with every code request; empty strings mean no amount is set.
     */
    private String money="";
    private String remark="";
    /**
     * Decides whether deal_amount_tv clears the current amount or opens ActSetMoney to choose one.
     */
    private boolean isSetGatherAmount=false;
    /**
     * Starts at 2, so the first request and the heartbeat refresh use type 2. pay_code_tv sets 1
     * and gather_code_tv sets 2. A value of 1 draws into gatherQrCodeIv; any other value draws
     * into payQrCodeIv and the barcode view.
     */
    private int codeType=2;           //1 收款二维码
    /**
     * Uses the codes from selectedType: "1" is WeChat, "0" is Alipay and "2" is balance.
     */
    private String payType="2";      //2 零钱支付
    public static void start(Fragment mFragment) {
        Intent intent = new Intent(mFragment.getContext(), ActScanPay.class);
        mFragment.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the heartbeat before the activity goes away; otherwise the Handler would keep
        // posting code requests every 30 s. It then undoes the receiver registration made in
        // onCreate.
        mHandler.removeCallbacks(heartBeatRunnable);
        unRegisterBroadcaster();
        if (mPayDialog != null) {
            mPayDialog.toNull();
        }
    }

    @Override
    protected ScanPayPresenter createPresenter() {
        return new ScanPayPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_scan_pay);
        // Created with a null app id; sendPayReq registers the id returned by the server before
        // each request.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        v_pay_type.setVisibility(View.GONE);
        doRegisterReceiver();
        loadData();
    }

    /**
     * Balance string from onAccountBalanceSuccess, "0" until that arrives. It reaches
     * PayTypeDialog only when the dialog is first built, so later balance updates do not reach an
     * existing dialog.
     */
    private String amount="0";
    private void loadData() {
        mPresenter.getAccountBalanceInfo();
          mPresenter.createLianwoQrcode(codeType,money,remark,payType);
       // The first heartbeat fires 30 s after start. Because sendTime is still 0, that first run
       // passes the elapsed-time check and refreshes.
       mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
    }

    @OnClick({R.id.pay_code_tv, R.id.gather_code_tv,R.id.llt_white_left,R.id.deal_amount_tv,R.id.v_pay_type,R.id.save_code_tv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.pay_code_tv:
                tv_title.setText("联我收款");
                gatherCodeTv.setTextColor(Color.parseColor("#000000"));
                payCodeTv.setTextColor(getResources().getColor(R.color.red_theme));
                codeType=1;
                gatherCodeView.setVisibility(View.GONE);
                payCodeView.setVisibility(View.VISIBLE);

                // Switching to type 1 resets the payment method to balance before requesting the
                // new code.
                payType="2";
                mPresenter.createLianwoQrcode(codeType,money,remark,payType);
                break;
            case R.id.gather_code_tv:
                tv_title.setText("向商家付款");
                gatherCodeTv.setTextColor(getResources().getColor(R.color.red_theme));
                payCodeTv.setTextColor(Color.parseColor("#000000"));

                payCodeView.setVisibility(View.GONE);
                gatherCodeView.setVisibility(View.VISIBLE);

                codeType=2;
                // This branch sends "2" as the pay type but leaves the payType field unchanged.
                mPresenter.createLianwoQrcode(codeType,money,remark,"2");
                break;
            case R.id.llt_white_left:
                finish();
                break;
            case R.id.deal_amount_tv:
                // Clearing resets money and remark to empty and hides the amount row. It then
                // requests a code with no amount and returns without reaching the break.
                if (isSetGatherAmount) {//清空金额
                    isSetGatherAmount=false;
                    amountView.setVisibility(View.INVISIBLE);
                    dealAmountTv.setText("设置金额");
                      money = "";
                    remark="";
                    mPresenter.createLianwoQrcode(codeType,money,remark,payType);
                    return;
                }
                // Request code 5 is the only one onActivityResult handles.
                ActSetMoney.start(this, 5);
                break;
            case R. id.v_pay_type:
                //添加支付类型
                startPayTypeDialog();

                break;
            case R.id.save_code_tv:
                mPresenter.saveImageToGallery(this,qrcode);
                break;

            default:
                break;
        }
    }
    private PayTypeDialog payTypeDialog;
    /**
     * The dialog is built once and reused. initItemValue runs after show on every open, so the
     * current payType is marked each time.
     */
    private void startPayTypeDialog() {
        if (payTypeDialog == null) {
            payTypeDialog = new PayTypeDialog(amount, payType);
            payTypeDialog.initPayDialog(this);
            payTypeDialog.setListener(this);
        }
        payTypeDialog.show();
        payTypeDialog.initItemValue(payType);
    }
    @Override
    public void onActivityResult(int reqcode, int resultcode, Intent data) {
        super.onActivityResult(reqcode, resultcode, data);
        if (resultcode == Activity.RESULT_OK) {
            // money and remark are overwritten from the extras before the empty check. An empty
            // amount therefore still replaces them, while the amount row and button text stay as
            // they were.
            if (reqcode == 5) {
                money = data.getStringExtra("money");
                remark = data.getStringExtra("remark");
                if (TextUtils.isEmpty(money)) {
                    return;
                }

                amountTv.setText(money);

                dealAmountTv.setText("清除金额");
                isSetGatherAmount=true;
                amountView.setVisibility(View.VISIBLE);
                mPresenter.createLianwoQrcode(codeType,money,remark,payType);
            }
        }
    }


    @Override
    public void showLoading(String text) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onCreateLianwoQrcodeSuccess(QrcodeBean codersBean) {
        // The url feeds the QR code. barcode_url is used only on the type-2 path and may be empty.
        String code=codersBean.getData().getUrl();
        String barcode=codersBean.getData().getBarcode_url();

        int width = getResources().getDimensionPixelOffset(R.dimen.dp_200);
        // The payment icon is passed to QRcode.createCode with a square size of dp_200 in pixels.
        Bitmap logoBitmap = BitmapFactory.decodeResource(super.getResources(), R.drawable.icon_payment);
        try {
            if (codeType == 1) {//收款二维码
                qrcode = QRcode.createCode(code, logoBitmap, width, BarcodeFormat.QR_CODE);
                gatherQrCodeIv.setImageBitmap(qrcode);
            } else {//二维码和条形码，用户付款
                qrcode = QRcode.createCode(code, logoBitmap, width, BarcodeFormat.QR_CODE);
                payQrCodeIv.setImageBitmap(qrcode);
                // Without a barcode value the bar-code view keeps whatever bitmap it showed
                // before.
                if(!TextUtils.isEmpty(barcode)) {
                    int mWidth = getResources().getDimensionPixelOffset(R.dimen.dp_312);
                    int mHeight = getResources().getDimensionPixelOffset(R.dimen.dp_72);
                    Bitmap b = QRcode.creatBarcode(getApplicationContext(), barcode, mWidth, mHeight, false);
                    payBarCodeIv.setImageBitmap(b);
                }

            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveQrcodeSuccess() {
        showDialogOneButton("保存成功");
    }

    @Override
    public void onSaveQrcodeFailure() {
        showDialogOneButton("保存失败");
    }

    @Override
    public void onCreateLianwoQrcodeFailure(String msg) {

    }

    /**
     * 获取数据成功
     *
     * @param messageBean
     */
    @Override
    public void onAccountBalanceSuccess(AccountBalanceBean messageBean) {
        amount=messageBean.getAlreadyUseUbank();

    }
    /**
     * 充值成功
     */
    @Override
    public void onChargeSucess(WeChatBean bean, String type) {
        // The trade number is cached before branching. Type "1" sends a WeChat SDK request and "0"
        // opens Alipay with the returned url; any other type stops after caching.
        WeChatBean.AppPayReqContentData payReq = bean.getData();
        String mut_trade_no = payReq.getOut_trade_no();
        mCache.put("PAY_OUT_TRADE_NO", mut_trade_no);
        if ("1".equals(type)) {//微信支付
            if (payReq != null) {
                mCache.put("PAY_TYPE", "1");
                sendPayReq(payReq);
            }
        }else if("0".equals(type)){
            mCache.put("pay_type", "financial_charge_by_alipay_success");
            payAli(bean);
        }
    }
    @Override
    public void onChargeError(String msg) {
        showToast(msg);
    }
    @Override
    public void onGetOrderData(final GetOrderDataReturnBean bean, String orderid, final String mOrderId) {
        hideLoading();

            // A new PayDialog is built on every call. Double.parseDouble throws
            // NumberFormatException if mPayMoney is not numeric, and the dialog is then never
            // shown.
            mPayDialog = new PayDialog();
            mPayDialog.initPayDialog(this);
            mPayDialog.notifyDataCoins(Double.parseDouble(bean.data.mPayMoney), "2", "联我付款");
            mPayDialog.show();

            mPayDialog.setOnActionClickListener(new PayDialog.OnActionClickListener() {
                @Override
                public void onPayDialogByWl(final String orderId, final String pay_order_id, final String thirdType) {
                    Log.d(TAG, "onPayDialogByWl: 1111");
                    // Coin payment sends the outer mOrderId with type "2" and an MD5 digest of the
                    // dialog's orderId through MD5Utils.getMd5ByThree.
                    mPresenter.payOrderCoins(mOrderId, "2", MD5Utils.getMd5ByThree(orderId));
                }

                @Override
                public void onPayDialogByMonRes(String orderId, String pay_order_id, String thirdType) {
                    Log.d(TAG, "onPayDialogByMonRes: 2222");
                }

                @Override
                public void onPayDialogByWx(String orderId, String pay_order_id, String thirdType) {
                    Log.d(TAG, "onPayDialogByWx: 3333");
                    // WeChat uses "1" and Alipay uses "0", the same codes onChargeSucess branches
                    // on when the charge result returns.
                    mPresenter.payOrderWeChat(mOrderId, "1");
                }

                @Override
                public void onPayDialogByAli(String orderId, String amount, String type) {
                    Log.d(TAG, "onPayDialogByAli: 4444");
                    mPresenter.payOrderWeChat(mOrderId, "0");
                }

                @Override
                public void onPayDialogDismiss() {

                }
            });


    }

    /**
     * 订单支付成功
     *
     * @param mPayOrderReturnBean
     */
    @Override
    public void onPayOrderCoinsSuccess(PayOrderCoinsReturnBean mPayOrderReturnBean) {

        // The dialog is closed first; then the trade number and a cash-success marker go to mCache
        // before the screen finishes.
        if (mPayDialog != null) {
            mPayDialog.dismiss();
        }
        mCache.put("PAY_OUT_TRADE_NO", mPayOrderReturnBean.getData().mOutTradeNo);
        mCache.put("pay_type", "financial_charge_by_cash_success");
        finish();

    }

    /**
     * 订单支付失败
     */
    @Override
    public void onPayOrderCoinsFailure(int errorCode, String msg) {
        // Error code 4 means a wrong password. The entered digits are cleared, and the dialog
        // offers a retry (which does nothing further) or a forgotten-password flow through
        // RegisterActivity.
        if (errorCode == 4) {//密码不正确
            if (mPayDialog != null) {
                mPayDialog.deletePwdContentAll();
            }

            showDialog("密码不正确", new OnDialogClickListener() {
                @Override
                public void cancelClick(DialogInterface dialog) {
                    RegisterActivity.start(ActScanPay.this,"forgot_pay_password");
                }

                @Override
                public void okClick(DialogInterface dialog) {

                }
            }).setBtnOkTxt("请重试").setBtnCancelTxt("忘记密码");
        } else {
            showDialogOneButton(msg);
        }
    }

    /**
     * Opens Alipay with a ready url; success finishes the screen, while cancel or error shows a
     * one-button dialog.
     */
    private void payAli(String url) {

        PayUtil.payAli(this, url
                , new IPay.Callback() {
                    @Override
                    public void onSuccess() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        showDialogOneButton("支付取消");
                    }

                    @Override
                    public void onError(int errcode, String msg) {
                        showDialogOneButton(msg);
                    }
                });
    }

    @Override
    public void selectedType(String type) {
                payType=type;
        // The refresh here always passes "2", whatever type was chosen. The stored payType is used
        // by later requests that read the field.
        mPresenter.createLianwoQrcode(codeType,money,remark,"2");
        String payResType = "";
        // A type other than "0", "1" or "2" leaves the label set to an empty string.
        switch (type) {
            case "1"://微信
                payResType = "微信支付";
                break;
            case "0"://支付宝
                payResType = "支付宝支付";
                break;
            case "2"://余额
                payResType = "零钱支付";
                break;
        }

        tv_pay_type.setText(payResType);
    }

    private class MyMessageFromPushReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The pushed RecPushParamBean is only logged; a null intent is ignored.
            if (intent == null) {
                return;
            }
            RecPushParamBean pushBean = (RecPushParamBean) intent.getSerializableExtra("message");
            Log.d(TAG, "MyMessageFromPushReceiver===onReceive: " + pushBean.title);
        }
    }
    private MyMessageFromPushReceiver mMyMessageFromPushReceiver;
    /**
     * Registered in onCreate and unregistered in onDestroy. The null check in
     * unRegisterBroadcaster prevents a second unregister.
     */
    private void doRegisterReceiver() {

        mMyMessageFromPushReceiver = new MyMessageFromPushReceiver();
        IntentFilter filter = new IntentFilter(BroadcastConstant.FROM_PUSH_MESSAGE);
        registerReceiver(mMyMessageFromPushReceiver, filter);
    }

    private void unRegisterBroadcaster() {
        if (mMyMessageFromPushReceiver != null) {
            unregisterReceiver(mMyMessageFromPushReceiver);
            mMyMessageFromPushReceiver = null;
        }
    }


    private IWXAPI msgApi;

    private void sendPayReq(WeChatBean.AppPayReqContentData payReq) {
        // The app id must be registered with the SDK before sendReq, so the id from the server
        // response is applied each time.
        msgApi.registerApp(payReq.getAppid());
        msgApi.sendReq(genPayReq(payReq));
    }

    private PayReq genPayReq(WeChatBean.AppPayReqContentData payreq) {
        PayReq req = new PayReq();
        req.appId = payreq.getAppid();
        LogUtil.d(TAG, "req.appId:" + req.appId);
        req.partnerId = payreq.getPartnerid();
        LogUtil.d(TAG, "req.partnerId:" + req.partnerId);
        req.prepayId = payreq.getPrepayid();
        LogUtil.d(TAG, "req.prepayId:" + req.prepayId);
        // WeChat app pay uses the fixed package value "Sign=WXPay"; every other field is copied
        // from the server response.
        req.packageValue = "Sign=WXPay";
        LogUtil.d(TAG, "req.packageValue:" + req.packageValue);
        req.nonceStr = payreq.getNoncestr();
        LogUtil.d(TAG, "req.nonceStr:" + req.nonceStr);
        req.timeStamp = payreq.getTimestamp();
        LogUtil.d(TAG, "req.timeStamp:" + req.timeStamp);
        req.sign = payreq.getSign();
        LogUtil.d(TAG, "req.sign:" + req.sign);
        return req;
    }
    /**
     * 30 × 1000 = 30000 ms, used both as the posting delay and as the minimum gap between
     * refreshes.
     */
    private static final long HEART_BEAT_RATE = 30 * 1000;//每隔30秒
    private long sendTime = 0L;
    private Handler mHandler = new Handler();
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Refreshes only while codeType is 2, and always with empty money and remark, so a
            // code with an amount is replaced by one without. The runnable reposts itself
            // unconditionally, so it keeps ticking while type 1 is shown.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE && codeType==2) {
                Log.d(TAG, "createLianwoQrcode===run: ");
                if(mPresenter!=null){
                    mPresenter.createLianwoQrcode(codeType,"","","2");
                }
                sendTime = System.currentTimeMillis();
            }
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };
    /**
     * Used by onChargeSucess for type "0"; it reads the Alipay url from the charge response.
     */
    public void payAli(WeChatBean payInfoBean) {

        PayUtil.payAli(this, payInfoBean.getData().getUrl()
                , new IPay.Callback() {
                    @Override
                    public void onSuccess() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        showDialogOneButton("支付取消");
                    }

                    @Override
                    public void onError(int errcode, String msg) {
                        showDialogOneButton(msg);
                    }
                });
    }
}
