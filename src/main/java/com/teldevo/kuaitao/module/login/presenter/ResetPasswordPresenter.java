/*
 * Requests a verification code for a password reset. It sends the stored OAuth token and secret
 * with the account, phone and type to ApiService.getVerifyCode, then forwards the result or the
 * error message to ResetPasswordView. No loading dialog is shown.
 */
package com.teldevo.kuaitao.module.login.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.VerifyCodeBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.login.view.ResetPasswordView;
import com.teldevo.kuaitao.preference.UserController;

public class ResetPasswordPresenter extends MvpPresenter<ResetPasswordView>{

    /**
     * Unlike RegiterPresenter.getVerifyCode this has no email branch, so every call goes to the
     * phone endpoint.
     */
    public void getVerifyCode(String account, String phone, String type) {
        getNetData(RetrofitManager.get().create(ApiService.class).getVerifyCode(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), account, phone,type), new ApiObserver<VerifyCodeBean>() {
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
}
