package com.teldevo.kuaitao.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.teldevo.kuaitao.R;

/**
 * 列表底部的加载更多：加载中 / 加载失败（点击重试）/ 没有更多数据
 */
public class CusLoadMoreView extends LoadMoreView {

    /**
     * The three ids below must be views inside this layout, one per state.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_cus_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.cus_load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.cus_load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.cus_load_more_load_end_view;
    }
}
