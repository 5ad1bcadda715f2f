package com.teldevo.kuaitao.module.login.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * Callbacks for the refresh request; success hands over the whole BaseResp.
 */
public interface UpdateUserAttributeView extends MvpView {

    void onRefreshFinished(BaseResp resp);

    void onRefreshFailure(String message);
}
