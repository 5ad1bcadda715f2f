/*
 * Confirms a payment to a merchant. The screen shows the merchant and discount taken from the
 * launching intent, reads the amount the user types, and opens a PayDialog for the amount after
 * the discount. The dialog's callbacks choose wallet (password, type 2), WeChat (type 1) or Alipay
 * (type 0). The presenter first places the order, then fetches payment data for the returned order
 * id, and onPayIDChangeSuc passes that data to the WeChat SDK or the Alipay helper, or reports
 * wallet success. An event bus message for a successful WeChat charge closes the screen.
 */
package com.teldevo.kuaitao.module.moneyres.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.stetho.common.LogUtil;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.dialog.PayDialog;
import com.teldevo.kuaitao.event.EventBusBean;
import com.teldevo.kuaitao.module.login.activity.RegisterActivity;
import com.teldevo.kuaitao.module.moneyres.entity.FinanceDetailsResp;
import com.teldevo.kuaitao.module.moneyres.entity.OrderToGenerateBean;
import com.teldevo.kuaitao.module.moneyres.entity.OrderToGeneratePayBean;
import com.teldevo.kuaitao.module.moneyres.presenter.ActConfirmationPayPresenter;
import com.teldevo.kuaitao.module.moneyres.view.ActConfirPayView;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;
import com.teldevo.kuaitao.utils.pay.IPay;
import com.teldevo.kuaitao.utils.pay.PayUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

/**
 * 确认支付界面
 */

public class ActConfirmationPayment extends MvpActivity<ActConfirPayView, ActConfirmationPayPresenter>
        implements ActConfirPayView, PayDialog.OnActionClickListener{
    /**
     * These view fields are package-private so the generated view binding can assign them; unbind
     * sets them back to null.
     */
    ImageView lefIv;
    TextView tital;//抬头
    TextView address;//地址
    EditText money;//消费金额
    TextView discount;//优惠金额
    EditText remark;//备注
    LinearLayout immediate;//立即支付
    /**
     * Merchant details from the intent; they supply the title, address and discount, and both
     * initLoad methods skip the order when this is null.
     */
    private FinanceDetailsResp fb;
    /**
     * Read from the BOUNS_CODE_ID extra, 0 when the extra is absent, and sent with every order
     * request.
     */
    private int bounsId;
    /**
     * Created in onCreate; sendPayReq registers the app id from the payment data before each
     * request.
     */
    public IWXAPI msgApi;
    /**
     * Same key that getIntentData uses to read the merchant details.
     */
    public static final String CONFIRMATION_PAYMENT = "confirmation_payment";
    /**
     * Payable amount, total minus discount, recomputed on each valid pay click.
     */
    private double mAmount;
    /**
     * Null until the first pay click with a non-negative payable amount; each such click replaces
     * it with a new dialog.
     */
    private PayDialog mPayDialog;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_confirmation_payment);
        //创建微信Api
        msgApi = WXAPIFactory.createWXAPI(ActConfirmationPayment.this, null);
        // Runs after setContentView because it writes into views from that layout.
        getIntentData();
    }
    @Override
    protected ActConfirmationPayPresenter createPresenter() {
        return new ActConfirmationPayPresenter();
    }
    private void getIntentData(){
        fb=(FinanceDetailsResp) getIntent().getSerializableExtra("confirmation_payment");
        bounsId=getIntent().getIntExtra("BOUNS_CODE_ID",0);
        tital.setText(fb.getData().title);
        address.setText(fb.getData().address);
        discount.setText(DecimalFormatUtil.keep2Decimal(fb.getData().bonusMoney)+"元");

    }
    /**
     * Click handler that the binding class wires to both the back arrow and the pay button.
     */
    public void getOnViewClick(View view){
        switch (view.getId()){
            case R.id.leftIV:
                this.finish();
                break;
            case R.id.act_confir_pay_immediate://立即支付
                String sMoney=money.getText().toString();
                //判断金额是否输入正确
                if (!TextUtils.isEmpty(sMoney)&&sMoney.length()>0){//判断是否输入和输入大小
                    // Any text that Double.valueOf rejects, such as "abc", is caught and gets the
                    // same prompt as empty input; "100" with a discount of 30 opens the dialog for
                    // 70.
                    try {
                        showPayDialog(Double.valueOf(sMoney), fb.getData().bonusMoney);
                    } catch (NumberFormatException e) {
                        showDialogOneButton("请输入消费总金额");
                    }
                }else {
                    showDialogOneButton("请输入消费总金额");
                }
                break;
        }
    }
    //钱包支付，type固定为2
    private void  initLoad(String password,String payAmount){
        if(fb!=null){
            mPresenter.getFinanceData(bounsId,2, MD5Utils.getMd5ByThree(password),Double.valueOf(payAmount),remark.getText().toString());
        }
    }
    //初始化数据:type:0支付宝，1微信，2钱包
    private void  initLoad(String payAmount, int type){
        if(fb!=null){
            mPresenter.getFinanceDataWxOrPa(bounsId,type,Double.valueOf(payAmount),remark.getText().toString());
        }
    }
   //下单成功，继续获取支付信息
    @Override
    public void onChargeSucess(OrderToGenerateBean orderToGenerateBean, int payType) {
        // Second step of the non-wallet flow: fetch payment data for the new order id with the
        // same pay type, whose reply reaches onPayIDChangeSuc.
        mPresenter.getOrderToUse(orderToGenerateBean.getData().getOrder_id(),payType);
    }
    //钱包下单成功
    @Override
    public void onChargeSucessByWl(OrderToGenerateBean orderToGenerateBean, int payType) {
        // The dialog is closed only when the wallet order succeeds, so after a wrong password it
        // stays open for another try.
        if (mPayDialog!=null){
            mPayDialog.dismiss();
        }
        mPresenter.getOrderToUse(orderToGenerateBean.getData().getOrder_id(),payType);
    }
    //钱包下单失败
    @Override
    public void onChargeErrorByWl(int code,String msg) {
        // Code 4 is treated as a wrong password. The entered password is cleared, and the prompt
        // offers a retry button that only closes the prompt, or a forgot-password button that
        // opens the registration screen in forgot_pay_password mode.
        if (code==4){
            if (mPayDialog!=null){
                mPayDialog.deletePwdContentAll();
            }
            showDialog("密码不正确", new OnDialogClickListener() {
                @Override
                public void okClick(DialogInterface dialog) {
                }
                @Override
                public void cancelClick(DialogInterface dialog) {
                    RegisterActivity.start(ActConfirmationPayment.this,"forgot_pay_password");
                }
            }).setBtnOkTxt("请重试").setBtnCancelTxt("忘记密码");
        }else {
            showDialogOneButton(msg);
        }
    }
    //调起微信支付
    private void sendPayReq(final OrderToGeneratePayBean.OrderToGeneratePayItemBean orderToGenerate) {
        // Registers the app id carried in this payment data before sending, so the request uses
        // the id the server returned.
        msgApi.registerApp(orderToGenerate.getAppid());
        PayReq req = genPayReq(orderToGenerate);
        msgApi.sendReq(req);
    }

    private PayReq genPayReq(final OrderToGeneratePayBean.OrderToGeneratePayItemBean orderToGenerate) {
        PayReq req = new PayReq();
        req.appId = orderToGenerate.getAppid();
        LogUtil.d(TAG, "req.appId:" + req.appId);
        req.partnerId = orderToGenerate.getPartnerid();
        LogUtil.d(TAG, "req.partnerId:" + req.partnerId);
        req.prepayId = orderToGenerate.getPrepayid();
        LogUtil.d(TAG, "req.prepayId:" + req.prepayId);
        // Fixed package value that WeChat app payment expects; every other field comes from the
        // server's payment data.
        req.packageValue = "Sign=WXPay";
        LogUtil.d(TAG, "req.packageValue:" + req.packageValue);
        req.nonceStr = orderToGenerate.getNoncestr();
        LogUtil.d(TAG, "req.nonceStr:" + req.nonceStr);
        req.timeStamp = orderToGenerate.getTimestamp().toString();
        LogUtil.d(TAG, "req.timeStamp:" + req.timeStamp);
        req.sign = orderToGenerate.getSign();

        return req;
    }
    //调起支付宝支付
    private void payAli(final OrderToGeneratePayBean.OrderToGeneratePayItemBean bean){
        // Alipay is started with the order string from bean.getUrl(). The callback only shows
        // success, cancel or the error message in a dialog and does not close the screen.
        PayUtil.payAli(ActConfirmationPayment.this, bean.getUrl(),new IPay.Callback(){
            @Override
            public void onSuccess() {
                showDialogOneButton("支付成功");
            }
            @Override
            public void onCancel() {
                showDialogOneButton("支付取消");
            }
            @Override
            public void onError(int errorCode, String msg) {
                showDialogOneButton(msg);
            }
        });
    }
    //下单失败
    @Override
    public void onChargeError(String msg) {
        Toast.makeText(ActConfirmationPayment.this,msg,Toast.LENGTH_SHORT).show();
    }
    //获取支付信息成功，按支付方式处理
    @Override
    public void onPayIDChangeSuc(OrderToGeneratePayBean bean, int type) {
        OrderToGeneratePayBean.OrderToGeneratePayItemBean bean2=bean.getData();
        // The trade number is cached for every type before branching, when the payload is present.
        if (bean2!=null){
            mCache.put("PAY_OUT_TRADE_NO",bean2.getOut_trade_no());
        }
        // The type is compared as text: 1 goes to WeChat, 0 to Alipay and 2 to a wallet success
        // message, and any other value does nothing. The WeChat and Alipay branches also do
        // nothing when bean2 is null.
        if ("1".equals(type + "")) {
            if (bean2!=null){
                mCache.put("PAYTYPE","1");
                sendPayReq(bean2);
            }
        } else if ("0".equals(type+"")) {
            if (bean2!=null){
                payAli(bean2);
            }
        } else if ("2".equals(type + "")) {
            // The wallet branch does not depend on bean2.
            showDialogOneButton("零钱支付成功");

        }
    }
    //获取支付信息失败
    @Override
    public void onPayIDError(String msg) {

    }
    @Override
    public void showLoading(String msg) {

    }
    @Override
    public void hideLoading() {

    }
    //获取当前时间
    private String getDate(){
        SimpleDateFormat format=new SimpleDateFormat("yyyy.MM.dd   HH:mm:ss");
        String str=format.format(new Date(System.currentTimeMillis()));
        return str;
    }
    //支付金额
    private void showPayDialog(double totalMoney, double discount) {
        // Example: a total of 100 and a discount of 30 give 70 and open the dialog; a discount of
        // 120 gives -20 and shows the message instead. Exactly 0 still opens the dialog.
        mAmount = totalMoney - discount;
        if (mAmount>=0){

            mPayDialog = new PayDialog();
            mPayDialog.initPayDialog(ActConfirmationPayment.this);
            mPayDialog.show();
            mPayDialog.setOnActionClickListener(this);
            mPayDialog.notifyData(new Double(mAmount),"4");
        }else {
            showDialogOneButton("消费总金额小于财源币");
        }


    }

    @Override
    public void onPayDialogByWl(String payPwd, String money, String payAmount) {

        initLoad(payPwd,payAmount);
    }

    @Override
    public void onPayDialogByMonRes(String payPwd, String money, String payAmount) {
    }

    @Override
    public void onPayDialogByWx(String payPwd, String money, String payAmount) {
        initLoad(payAmount, 1);
    }

    @Override
    public void onPayDialogByAli(String payPwd, String money, String payAmount) {
        initLoad(payAmount, 0);

    }

    @Override
    public void onPayDialogDismiss() {

    }

    @SuppressWarnings("unused") @Subscribe
    public void onEventReceive(EventBusBean eventBusBean) {
        // The WeChat charge success event is the only event name handled here, and it closes the
        // screen.
        if ("financial_charge_by_wx_success".equals(eventBusBean.getEventName())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the dialog exists only after a valid pay click.
        if (mPayDialog!=null){
            mPayDialog.toNull();
        }
    }
}
