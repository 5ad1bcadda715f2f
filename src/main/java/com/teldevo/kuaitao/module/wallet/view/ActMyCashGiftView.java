/*
 * Paged list callbacks for MyBillBean data. A refresh also passes a total count, and both success
 * paths report hasMore.
 */
package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.MyBillBean;

public interface ActMyCashGiftView extends MvpView {
    void onRefreshFinished(MyBillBean bean,int totalCount,boolean hasMore);
    void onRefreshFailure(String msg);
    void onLoadMoreFinished(MyBillBean bean,boolean hasMore);
    void onLoadMoreFailure(String msg);
}
