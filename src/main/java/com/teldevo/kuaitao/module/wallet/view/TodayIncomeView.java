package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.DailyIncomeBean;

/**
 * Refresh-only callbacks for TodayIncomePresenter, which has no load-more request to report.
 */
public interface TodayIncomeView extends MvpView {
    void onRefreshFinished(DailyIncomeBean bean,int totalCount,boolean hasMore);
    void onRefreshFailure(String msg);
}
