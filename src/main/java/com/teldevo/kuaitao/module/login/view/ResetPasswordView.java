package com.teldevo.kuaitao.module.login.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.VerifyCodeBean;

/**
 * Callbacks for requesting a verification code; failure passes only the message text.
 */
public interface ResetPasswordView extends MvpView {

    void onGetVerifyCodeSuccess(VerifyCodeBean verifyCodeBean);

    void onGetVerifyCodeFailure(String message);
}
