package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.UserBindListBean;

/**
 * Receives UserAccountPresenter's UserBindListBean on success, or the message when the request
 * fails.
 */
public interface UserAccountView extends MvpView {
    void onRefreshFinished(UserBindListBean bean);
    void onRefreshFailure(String msg);
}
