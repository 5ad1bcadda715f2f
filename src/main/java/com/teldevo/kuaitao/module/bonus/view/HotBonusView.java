/*
 * Callbacks for a list view with three flows: initial load, refresh and load-more. Each flow
 * reports either data or a failure message, and refresh and load-more also pass a hasMore flag.
 */
package com.teldevo.kuaitao.module.bonus.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;

public interface HotBonusView extends MvpView {
    void onHotBonusSuccess(IndexBonusDataListBean data);

    void onHotBonusFailure(String msg);

    void onRefreshFinished(IndexBonusDataListBean data, int limit, boolean hasMore);

    void onRefreshFailure(String msg);

    void onLoadMoreFinished(IndexBonusDataListBean data, boolean hasMore);

    void onLoadMoreFailure(String msg);
}
