package com.teldevo.kuaitao.module.login.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.Login;

/**
 * A login failure carries only a message, no error code.
 */
public interface LoginView extends MvpView {

    void onLoginSuccess(Login data);

    void onLoginFailure(String error);
}
