package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.FinanceUseInfoBean;

/**
 * Paged callbacks for FinanceUseInfoBean. Refresh adds a total count, and both success callbacks
 * carry hasMore.
 */
public interface FinanceUseInfoView extends MvpView {
    void onRefreshFinished(FinanceUseInfoBean bean,int totalCount,boolean hasMore);
    void onRefreshFailure(String msg);
    void onLoadMoreFinished(FinanceUseInfoBean bean,boolean hasMore);
    void onLoadMoreFailure(String msg);
}
