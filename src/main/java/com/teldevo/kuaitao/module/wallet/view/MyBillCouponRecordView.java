package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.MyBillBean;

/**
 * Driven by MyBillCouponRecordPresenter. Refresh passes totalRows, the monthly total amount and
 * hasMore, while load-more passes only the page and hasMore.
 */
public interface MyBillCouponRecordView extends MvpView {
    void onRefreshFinished(MyBillBean bean,int totalCount,int total_month,boolean hasMore);
    void onRefreshFailure(String msg);
    void onLoadMoreFinished(MyBillBean bean,boolean hasMore);
    void onLoadMoreFailure(String msg);
}
