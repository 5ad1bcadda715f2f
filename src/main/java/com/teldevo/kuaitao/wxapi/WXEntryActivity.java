/*
 * Receives WeChat SDK callbacks in a full-screen activity with a transparent status bar: onCreate
 * and onNewIntent pass the launching intent to the SDK, which calls back onResp. Failed login
 * responses show a toast and close the activity. A successful share response calls
 * shareSuccessData. That method reads the share values kept in ACache and takes one of two paths:
 * it either shows a reward dialog whose confirm button chains two server calls (report the share,
 * then claim rice), or it reports the share at once. Each request goes through getNetData, which
 * runs it on an IO thread, delivers the result on the main thread and keeps the observer in
 * compositeDisposable.
 */
package com.teldevo.kuaitao.wxapi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.bean.resp.BaseRespStr;
import com.teldevo.kuaitao.constants.ACache;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.mydialog.TipShareRedPackageGetRiceSuccessDialog;
import com.teldevo.kuaitao.mydialog.TipShareRedPackageSuccessDialog;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
 
    private static final String TAG = WXEntryActivity.class.getSimpleName();
 
    /**
     * Set in onCreate and reused by onNewIntent, so later intents reach the same handler.
     */
    private IWXAPI api;
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 
        fullScreenStatusBarTransparent(false);
 
        // The app id is given through registerApp rather than to the factory, and it is registered
        // before handleIntent dispatches anything.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // handleIntent reads the SDK data carried by the intent and calls back onReq or onResp on
        // this handler. If it throws, the user gets a toast and the activity closes, since it has
        // nothing else to show.
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            showToastLong("操作异常");
            finish();
        }
    }
 
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes a later getIntent return this newest intent rather than the one the
        // activity was launched with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
 
    @Override
    public void onReq(BaseReq req) {
    }
 
    @Override
    public void onResp(BaseResp resp) {
        // Only login and share responses are handled; any other response type closes the activity
        // at once.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    showToastLong("不支持该操作");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    showToastLong("被拒绝微信登录");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    showToastLong("用户取消微信登录");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // The cast holds because the type is COMMAND_SENDAUTH. An empty auth code is
                    // treated as a failure. When a code is present, the case breaks without
                    // finishing, so the activity stays open.
                    if (JudgeStringUtil.isEmpty(((SendAuth.Resp) resp).code)) {
                        showToastLong("操作失败");
                        finish();
                        break;
                    }
                    break;
                default://-1失败，参数等错误
                    showToastLong("操作失败");
                    finish();
                    break;
            }
        } else if(resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
            // For share results only ERR_OK keeps the activity open, handing control to
            // shareSuccessData, which decides when to finish. Every other code closes the
            // activity.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    showToastLong("微信分享失败");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    showToastLong("微信分享取消");
                    finish();
                    break;
                }
                case BaseResp.ErrCode.ERR_OK:
                    shareSuccessData();
                    break;
                default:
                    finish();
                    break;
            }
        }else{
            finish();
        }
    }
 
 
    /**
     * The path depends on whether both share_bonus_code and randrice hold data. With both, the
     * user confirms a dialog before the share is reported and the rice is claimed. Otherwise the
     * share is reported immediately, and both its success and its failure clear share_platform,
     * share_bonus_code and randrice and then finish.
     */
    private void shareSuccessData(){

        if(JudgeStringUtil.isHasData(ACache.get(this).getAsString("share_bonus_code"))
                &&
                JudgeStringUtil.isHasData(ACache.get(this).getAsString("randrice"))){
            //领取米粒
            if(mTipShareRedPackageSuccessDialog!=null){
                // A dialog from an earlier callback is closed first so that only one reward dialog
                // is held in the field.
                mTipShareRedPackageSuccessDialog.dismiss();
            }
            mTipShareRedPackageSuccessDialog = new TipShareRedPackageSuccessDialog(this, new TipShareRedPackageSuccessDialog.TipInterface() {
                @Override
                public void okClick() {
                    // The loading dialog covers only the share report; both of that request's
                    // callbacks dismiss it.
                    showLoadDialog();


                    getNetData(RetrofitManager.get().create(ApiService.class)
                            .getShareAfter(UserController.getOauthToken(),UserController.getOauthTokenSecret(),UserController.getUserId(),
                                    ACache.get(WXEntryActivity.this).getAsString("share_platform"),ACache.get(WXEntryActivity.this).getAsString("share_bonus_code"))
                            ,new ApiObserver<BaseRespStr>() {

                                @Override
                                public void onSuccess(BaseRespStr result) {
                                    dismissDialog();
                                    // The rice claim starts only after the share report succeeds,
                                    // nested inside its success callback, and it sends the cached
                                    // randrice value.
                                    getNetData(RetrofitManager.get().create(ApiService.class)
                                                    .getShareRice(UserController.getOauthToken(),UserController.getOauthTokenSecret(),
                                                            UserController.getUserId(),ACache.get(WXEntryActivity.this).getAsString("randrice"))
                                            ,new ApiObserver<BaseRespStr>() {
                                                @Override
                                                public void onSuccess(BaseRespStr result) {
                                                    // The reward dialog is closed only here, on a
                                                    // successful claim.
                                                    mTipShareRedPackageSuccessDialog.dismiss();
                                                    mTipShareRedPackageGetRiceSuccessDialog = new TipShareRedPackageGetRiceSuccessDialog(WXEntryActivity.this);

                                                    // Finishing is tied to closing the result dialog, so
                                                    // the activity stays until the user dismisses it.
                                                    mTipShareRedPackageGetRiceSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                        @Override
                                                        public void onDismiss(DialogInterface dialog) {
                                                            ACache.get(WXEntryActivity.this).put("share_platform","");
                                                            ACache.get(WXEntryActivity.this).put("share_bonus_code","");
                                                            ACache.get(WXEntryActivity.this).put("randrice","");
                                                            finish();

                                                        }
                                                    });

                                                    mTipShareRedPackageGetRiceSuccessDialog.show();


                                                    // The three keys are also cleared here, right after
                                                    // show, without waiting for the dialog to be
                                                    // dismissed.
                                                    ACache.get(WXEntryActivity.this).put("share_platform","");
                                                    ACache.get(WXEntryActivity.this).put("share_bonus_code","");
                                                    ACache.get(WXEntryActivity.this).put("randrice","");

                                                    // A server message is shown when there is one; a
                                                    // null result or an empty message falls back to a
                                                    // generic text.
                                                    if(result!=null&& JudgeStringUtil.isHasData(result.getMessage())){
                                                        showToast(result.getMessage());
                                                    }else{
                                                        showToast("领取失败了，请稍后重试。");

                                                    }
                                                }

                                                @Override
                                                public void onFailure(int code, String msg) {
                                                    // When the claim fails, the cached keys are kept and
                                                    // the activity is not finished.
                                                    showToast(msg);

                                                }
                                            });

                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    // When the share report fails, the cached keys stay as they
                                    // are and the reward dialog is not dismissed here.
                                    dismissDialog();

                                    showToast(msg);

                                }
                            });
                }
            });
            mTipShareRedPackageSuccessDialog.show();
        }else{
            // Reports the share immediately with whatever platform and bonus code are cached.
            getNetData(RetrofitManager.get().create(ApiService.class)
                            .getShareAfter(UserController.getOauthToken(),UserController.getOauthTokenSecret(),UserController.getUserId(),
                                    ACache.get(WXEntryActivity.this).getAsString("share_platform"),ACache.get(WXEntryActivity.this).getAsString("share_bonus_code"))
                    ,new ApiObserver<BaseRespStr>() {

                        @Override
                        public void onSuccess(BaseRespStr result) {
                            ACache.get(WXEntryActivity.this).put("share_platform","");
                            ACache.get(WXEntryActivity.this).put("share_bonus_code","");
                            ACache.get(WXEntryActivity.this).put("randrice","");
                            // Shows the server message as the outcome when present, and otherwise
                            // a generic share-failure text; both branches finish.
                            if(result!=null&&JudgeStringUtil.isHasData(result.getMessage())){

                                showToast(result.getMessage());
                                finish();
                            }else{
                                showToast("分享失败了");
                                finish();

                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            ACache.get(WXEntryActivity.this).put("share_platform","");
                            ACache.get(WXEntryActivity.this).put("share_bonus_code","");
                            ACache.get(WXEntryActivity.this).put("randrice","");
                            showToast(msg);
                            finish();

                        }
                    });
        }

    }

    /**
     * Kept in fields so that a later shareSuccessData call can dismiss the earlier dialog and the
     * nested callbacks can reach both dialogs.
     */
    TipShareRedPackageSuccessDialog mTipShareRedPackageSuccessDialog;

    TipShareRedPackageGetRiceSuccessDialog mTipShareRedPackageGetRiceSuccessDialog;

    /**
     * Collects every observer passed to getNetData. Because add accepts a Disposable, ApiObserver
     * has to implement Disposable.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Override
    protected <T> void getNetData(Observable<T> observable, ApiObserver<T> observer) {
        // A null observable is skipped, so its observer is neither subscribed nor added.
        if (observable != null) {
            // Requests run on the IO scheduler and results come back on the main thread, where the
            // callbacks use dialogs and toasts.
            observable
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);

            compositeDisposable.add(observer);
        }
    }
}
