package com.teldevo.kuaitao.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可关闭滑动的LinearLayoutManager：setScrollEnabled(false)后列表自身不再滚动，交给外层滚动容器
 */
public class CancelSlideRecycleViewLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public CancelSlideRecycleViewLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // While disabled, the list reports it cannot scroll, so touch scrolling goes to an outer
        // scrolling container.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
