package com.teldevo.kuaitao.module.login.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.RegisBean;

/**
 * A sign-in failure carries only a message, no error code.
 */
public interface PersonalInfoView extends MvpView {

    void onSignInSuccess(RegisBean regisBean);

    void onSignInFailure(String msg);
}
