package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.FinancialCyBean;

/**
 * Paged callbacks for FinancialCyBean. Refresh adds a total count, and load-more passes only the
 * page and hasMore.
 */
public interface FinancesView extends MvpView {
    void onRefreshFinished(FinancialCyBean bean,int totalCount,boolean hasMore);
    void onRefreshFailure(String msg);
    void onLoadMoreFinished(FinancialCyBean bean,boolean hasMore);
    void onLoadMoreFailure(String msg);
}
