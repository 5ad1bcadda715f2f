/*
 * Logs a user in. It clears the saved login info, shows a loading dialog, and sends the username
 * and password through the Retrofit ApiService. Both the success and the failure path hide the
 * dialog before passing the Login result or the error message to LoginView.
 */
package com.teldevo.kuaitao.module.login.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.Login;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.login.view.LoginView;
import com.teldevo.kuaitao.preference.UserController;

public class LoginPresenter extends MvpPresenter<LoginView> {

    /**
     * showLoading comes before the request, and each callback calls hideLoading before its result
     * callback, so the dialog is gone when the view reacts.
     */
    public void login(String userName, String password) {
        // Runs before the request is sent, so it happens whether this login then succeeds or
        // fails.
        UserController.clearLoginInfo();
        getView().showLoading("登录中....");
        getNetData(RetrofitManager.get().create(ApiService.class).login(userName, password),
                new ApiObserver<Login>() {
                    @Override
                    public void onSuccess(Login respData) {
                        getView().hideLoading();
                        getView().onLoginSuccess(respData);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().hideLoading();
                        getView().onLoginFailure(msg);
                    }
                });
    }
}
