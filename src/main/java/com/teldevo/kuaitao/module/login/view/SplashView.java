package com.teldevo.kuaitao.module.login.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.resp.CommonResp;

public interface SplashView extends MvpView {

    void onCancelLationUserSuccess(CommonResp commonResp);

    /**
     * Unlike the other login views here, failure also receives the numeric error code.
     */
    void onCancelLationUserFailure(int code, String message);
}
