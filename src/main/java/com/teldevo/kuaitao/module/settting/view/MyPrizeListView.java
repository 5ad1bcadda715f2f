/*
 * Callbacks for a paged prize list: refresh gives the data, current page and last-page flag,
 * load-more gives the data and the flag, and receiving a prize gives its detail; failures pass
 * messages.
 */
package com.teldevo.kuaitao.module.settting.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.MyPrizeBean;
import com.teldevo.kuaitao.bean.PrizeDetailBean;

public interface MyPrizeListView extends MvpView {
    void onRefreshFinished(MyPrizeBean prizeBean, int currentPage, boolean lastPage);

    void onRefreshFailure(String msg);

    void onLoadMoreFinished(MyPrizeBean orderBean, boolean lastPage);

    void onLoadMoreFailure(String msg);

    void onReceivePrizeSuccess(PrizeDetailBean resp);

    void onReceivePrizeFailure(String msg);
}
