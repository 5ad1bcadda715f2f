/*
 * Receives WeChat pay results and picks the next step from the PAY_TYPE value in mCache. onCreate
 * sets the result layout and hands the intent to the SDK, which calls onResp. Code 0 closes
 * PayingActivity and goes to onSuccess, -2 goes to onCancel, and anything else goes to onError.
 * For pay types that are not recognized, the presenter is asked for details by PAY_OUT_TRADE_NO.
 * The PaySucessView callbacks onPaySuccess and onPayFailure fill the views set by
 * WXPayEntryActivity_ViewBinding. The confirm text and the back key both open MainActivity and
 * finish, while the ad image opens the link that onPaySuccess stored.
 */
package com.teldevo.kuaitao.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x5.BrowserActivity;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.PaySucesseBean;
import com.teldevo.kuaitao.event.EventBusBean;
import com.teldevo.kuaitao.module.bonusbuttom.activity.RedEnvelopesSendsuccessActivity;
import com.teldevo.kuaitao.module.companyright.activity.PayResultActivity;
import com.teldevo.kuaitao.module.companyright.activity.PayingActivity;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.module.wallet.presenter.PaySucessPresenter;
import com.teldevo.kuaitao.module.wallet.view.PaySucessView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支付结果
 */

public class WXPayEntryActivity extends MvpActivity<PaySucessView, PaySucessPresenter> implements IWXAPIEventHandler, PaySucessView {
    private IWXAPI api;
    /**
     * These views are assigned by WXPayEntryActivity_ViewBinding from the act_wx_pay_results
     * layout and set back to null by its unbind.
     */
    ImageView mIvPaymentSuccessful;
    TextView mTvPaymentStatus;
    TextView mTvFlag;
    TextView chargeMoneyTV;
    TextView confirmTV;

    TextView chargeTimeTV;
    TextView date;
    ImageView adIV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wx_pay_results);

        // Here the app id goes straight to the factory; handleIntent then calls onResp on this
        // handler.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any type other than COMMAND_PAY_BY_WX fall through the switch and leave the
        // activity open.
        int errCode = -1;

        String errString = "";

        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                {
                    errCode = resp.errCode;
                    errString = resp.errStr;
                    // 0 and -2 are the SDK's ERR_OK and ERR_USER_CANCEL codes.
                    if (errCode == 0) {
                        ActivityUtil.finishActivity(PayingActivity.class); //完成支付关闭全部中转页面
                        onSuccess();
                    } else if (errCode == -2) {
                        onCancel();
                    } else {
                        onError(errCode, errString);
                    }
                }
                break;
        }
    }



    public void onSuccess() {
        // Each branch compares the cached PAY_TYPE. The branches at 366 and 368 test the same
        // "payIdentify" value as the one before them, so they can never run. Any unknown type asks
        // the server for details using the cached PAY_OUT_TRADE_NO.
        if(!TextUtils.isEmpty(mCache.getAsString("PAY_TYPE")) && mCache.getAsString("PAY_TYPE").equals("bonusBottom")){
            EventBus.getDefault().post(new EventBusBean("send_bonus_by_wallet_success"));
            // Posts a wallet-send event, then opens the send-success screen with the cached
            // NOW_TIME, PAYMENT_AMOUNT, PAYTYPE, MNUMS and IS_QRCODE values before finishing.
            RedEnvelopesSendsuccessActivity.start(this,mCache.getAsString("NOW_TIME") ,  mCache.getAsString("PAYMENT_AMOUNT"),  mCache.getAsString("PAYTYPE"),
                     mCache.getAsString("MNUMS"), mCache.getAsString("IS_QRCODE"), null);
            finish();
        }else if(!TextUtils.isEmpty(mCache.getAsString("PAY_TYPE")) && mCache.getAsString("PAY_TYPE").equals("rechargeMoney")){
            // For rechargeMoney the activity stays on this screen behind a one-button dialog
            // instead of finishing.
            showDialogOneButton("充值成功",true);
        }else if(!TextUtils.isEmpty(mCache.getAsString("PAY_TYPE")) && mCache.getAsString("PAY_TYPE").equals("payIdentify")){
            //跳转会员
            PayResultActivity.start(this, mCache.getAsString("PAY_MONEY"), "1", PayResultActivity.payTypeMember);
            finish();
        } else if(!TextUtils.isEmpty(mCache.getAsString("PAY_TYPE")) && mCache.getAsString("PAY_TYPE").equals("payIdentify")){
            showDialogOneButton("充值成功",true);
        } else if(!TextUtils.isEmpty(mCache.getAsString("PAY_TYPE")) && mCache.getAsString("PAY_TYPE").equals("payIdentify")){
            showDialogOneButton("认证成功",true);
        }else{
            mPresenter.getPaySucessInfo(mCache.getAsString("PAY_OUT_TRADE_NO"));
        }

    }

    /**
     * Unlike onError, this does not finish; it hides the detail fields and leaves the activity
     * behind the cancel dialog.
     */
    public void onCancel() {
        mTvPaymentStatus.setText("支付失败了");
        mTvFlag.setVisibility(View.INVISIBLE);
        chargeMoneyTV.setVisibility(View.INVISIBLE);
        confirmTV.setVisibility(View.INVISIBLE);
        chargeTimeTV.setVisibility(View.INVISIBLE);
        date.setVisibility(View.INVISIBLE);
        showDialogOneButton("支付取消", true);
    }

    /**
     * Shows the SDK error string. For payIdentify it opens the member result screen with "-1",
     * where success passes "1", and in every case it finishes.
     */
    public void onError(int code, String msg) {
        showToast(msg);
        //会员跳转
        if(!TextUtils.isEmpty(mCache.getAsString("PAY_TYPE")) && mCache.getAsString("PAY_TYPE").equals("payIdentify")){
            PayResultActivity.start(this, mCache.getAsString("PAY_MONEY"), "-1", PayResultActivity.payTypeMember);
        }
        finish();
    }

    @Override
    protected PaySucessPresenter createPresenter() {
        return new PaySucessPresenter();
    }






    /**
     * Wired by the view binding to the confirm text and the ad image.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_pay_success_complete:
                EventBus.getDefault().post(new EventBusBean("send_bonus_by_monres_success"));
                goToBack();
                break;
            case R.id.adIV:
                // imgUrl is set only by onPaySuccess when the ad list is non-empty; until then a
                // tap shows a no-data dialog.
                if(JudgeStringUtil.isEmpty(imgUrl)){
                    showDialogOneButton("暂无相关数据");
                }else {
                    //进入网页
                    BrowserActivity.launche(this,"正在加载",imgUrl);
                }

                break;
        }
    }


    /**
     * 按返回键时回到主页面。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, not a repeat, goes home. Returning false without calling
        // super skips the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            goToBack();                  //窗口销毁
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    private void goToBack() {
        //开启主页面
        MainActivity.start(this);
        // MainActivity is started before finishing so the user lands on the main screen.
        this.finish();
    }


    private String imgUrl;

    @Override
    public void onPaySuccess(PaySucesseBean bean) {
        PaySucesseBean.PaySucesseContentBean data =  bean.getData();
        mIvPaymentSuccessful.setImageResource(R.drawable.icon_successful_daka);
        mTvPaymentStatus.setText("支付成功");
        mTvFlag.setVisibility(View.VISIBLE);
        chargeMoneyTV.setVisibility(View.VISIBLE);
        chargeMoneyTV.setText(data.getMoney());

        confirmTV.setVisibility(View.VISIBLE);

        chargeTimeTV.setVisibility(View.VISIBLE);
        chargeTimeTV.setText("充值时间：");

        date.setVisibility(View.VISIBLE);
        date.setText(data.getTime());

        // Only the first advertisement is displayed, and its link is kept in imgUrl; a null or
        // empty list hides the image.
        List<PaySucesseBean.PaySucesseContentBean.Advertisement> adlist =  bean.getData().getAdvertisement();
        if(adlist!=null && adlist.size()>0){
            adIV.setVisibility(View.VISIBLE);
            MyFunc.displayImage(adlist.get(0).getImg(),adIV,R.drawable.default_loading_rectangle_img_1100,R.drawable.default_null_rectangle_img_1100);
            imgUrl = adlist.get(0).getImgUrl();
        }else{
            adIV.setVisibility(View.GONE);
        }



    }

    @Override
    public void onPayFailure(String msg) {
        mTvPaymentStatus.setText("支付失败");
        mTvFlag.setVisibility(View.INVISIBLE);
        chargeMoneyTV.setVisibility(View.INVISIBLE);
        // Unlike onCancel, confirmTV stays visible so the user can still go home.
        confirmTV.setVisibility(View.VISIBLE);
        chargeTimeTV.setVisibility(View.INVISIBLE);
        date.setVisibility(View.INVISIBLE);
        showToast(msg);

    }

    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Subscribe
    public void onEventReceive(EventBusBean event) {
        // Closes this screen when another part of the app posts financial_charge_by_wx_success.
        if ("financial_charge_by_wx_success".equals(event.getEventName())) {
            finish();
        }
    }


}
