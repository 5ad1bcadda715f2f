package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.BonusDetailBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * Receives bonus details on refresh, plus BaseResp results for follow and unfollow. Only the
 * refresh has a failure callback.
 */
public interface BonusDetailView extends MvpView {
    void onRefreshFinished(BonusDetailBean bean);
    void onRefreshFailure(String msg);
    void onFollowSuccess(BaseResp bean);
    void onUnFollowSuccess(BaseResp bean);
}
