package com.teldevo.kuaitao.module.login.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * Callbacks for the onConfigMyppwd request; failure gets the message without an error code.
 */
public interface SetPswView extends MvpView {

    void onConfigMyppwdSuccess(BaseResp baseResp);

    void onConfigMyppwdFailure(String message);
}
