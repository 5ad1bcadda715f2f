/*
 * Replacement written for this project for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no
 * registry serves: the footer BaseQuickAdapter uses when the code sets none ("正在加载中..." / "加载失败，
 * 请点我重试" / "没有更多数据"). Its layout, brvah_quick_view_load_more, ships in the app's res.
 */
package com.chad.library.adapter.base.loadmore;

import com.teldevo.kuaitao.R;

public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
