package com.teldevo.kuaitao.module.login.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * Callbacks for the password change request; failure carries only the message, no code.
 */
public interface ResetPassword2View extends MvpView {

    void onChangeSuccess(BaseResp baseResp);

    void onChangeFailure(String message);
}
