package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.MsgFinanceReturnBean;

/**
 * Receives finance message data on refresh, or only the error message when loading fails.
 */
public interface MessageDetailView extends MvpView {
    void onRefreshFinished(MsgFinanceReturnBean bean);
    void onRefreshFailure(String msg);
}
