package com.teldevo.kuaitao.module.login.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.ThirdDataBean;
import com.teldevo.kuaitao.bean.VerifyCodeBean;

/**
 * One view takes both the bind results and the verification-code results, so all four callbacks
 * must be implemented.
 */
public interface WxPersonDataView extends MvpView {

    void onbindNewUserSuccess(ThirdDataBean respData);

    void onbindNewUserFailure(String msg);

    void onGetVerifyCodeSuccess(VerifyCodeBean respData);

    void onGetVerifyCodeFailure(String msg);
}
