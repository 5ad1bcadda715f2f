/*
 * Handles registration checks. Each method issues one ApiService request through getNetData and
 * forwards the outcome to a matching RegiterView success or failure callback. Requests that need a
 * session pass the OAuth token and secret from UserController. Only checkPhoneOrEamil shows and
 * hides a loading dialog.
 */
package com.teldevo.kuaitao.module.login.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.VerifyCodeBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.bean.resp.CommonResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.login.view.RegiterView;
import com.teldevo.kuaitao.preference.UserController;

public class RegiterPresenter extends MvpPresenter<RegiterView> {

    /**
     * isPhone chooses between the SMS endpoint getVerifyCode and the email endpoint
     * getEMailVerifyCode. Both take the same token, secret, account, phone and type, and both
     * report through the same callbacks.
     */
    public void getVerifyCode(String account, String phone, boolean isPhone, String type) {
        getNetData(isPhone ? RetrofitManager.get().create(ApiService.class).getVerifyCode(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), account, phone, type) : RetrofitManager.get().create(ApiService.class).getEMailVerifyCode(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), account, phone, type), new ApiObserver<VerifyCodeBean>() {
            @Override
            public void onSuccess(VerifyCodeBean respData) {
                getView().onGetVerifyCodeSuccess(respData);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onGetVerifyCodeFailure(msg);
            }
        });
    }

    /**
     * Sends only the account and code with no OAuth token, and reports to the email-specific
     * callbacks.
     */
    public void putEmailCode(String account, String code) {
        getNetData(RetrofitManager.get().create(ApiService.class).putEmail(account, code),
                new ApiObserver<VerifyCodeBean>() {
                    @Override
                    public void onSuccess(VerifyCodeBean respData) {
                        getView().onGetEMailVerifyCodeSuccess(respData);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().onGetEMailVerifyCodeFailure(msg);
                    }
                });
    }

    /**
     * Type "1" or "2" sends empty strings for token, secret and user id; any other type sends the
     * stored values, so type "3" includes getUserId(). type must be non-null, since equals is
     * called on it.
     */
    public void checkPhoneOrEamil(String type, String account) {
        getView().showLoading("加载中....");
        getNetData((type.equals("1") || type.equals("2")) ? RetrofitManager.get().create(ApiService.class).checkPhoneOrEmail("", "",
                "", type, account)
                : RetrofitManager.get().create(ApiService.class).checkPhoneOrEmail(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                UserController.getUserId(), type, account),
                new ApiObserver<CommonResp>() {
                    @Override
                    public void onSuccess(CommonResp respData) {
                        getView().hideLoading();
                        getView().onCheckPhoneOrEmailSuccess(respData);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().hideLoading();
                        getView().onCheckPhoneOrEmailFailure(code, msg);
                    }
                });
    }

    //手机号码是否可用验证
    public void getVerifyPhoneValid(String account, String phone) {
        // Failure passes the error code as well as the message, so the view can tell the kinds of
        // failure apart.
        getNetData(RetrofitManager.get().create(ApiService.class).getVerifyPhoneValid(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), account, phone), new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp respData) {
                getView().onGetVerifyPhoneValidSuccess(respData);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onGetVerifyPhoneValidFailure(code, msg);
            }
        });
    }
}
