package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.MyBillBean;

/**
 * Driven by MyBillPresenter. Refresh brings totalRows and the monthly amount, and load-more brings
 * just the bean and hasMore.
 */
public interface MyBillView extends MvpView {
    void onRefreshFinished(MyBillBean bean,int totalCount,int total_month,boolean hasMore);
    void onRefreshFailure(String msg);
    void onLoadMoreFinished(MyBillBean bean,boolean hasMore);
    void onLoadMoreFailure(String msg);
}
