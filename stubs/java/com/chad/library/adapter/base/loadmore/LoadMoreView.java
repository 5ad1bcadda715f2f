/*
 * Replacement written for this project for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no
 * registry serves: the footer that BaseQuickAdapter shows while it loads more. A subclass names its layout
 * and the ids of its loading, load-failed and load-end views; the adapter sets the status and this class
 * shows the one view that belongs to it (none while idle).
 */
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING);
        show(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        show(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    private void show(BaseViewHolder holder, int viewId, boolean visible) {
        if (viewId != 0) {
            holder.getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A footer without an end view goes away once there is nothing more to load.
     */
    public final boolean isLoadEndMoreGone() {
        // Only a footer without an end view counts as gone here; the library's LoadMoreView also
        // has setLoadMoreEndGone, which hides the footer at the end even when it has an end view.
        return getLoadEndViewId() == 0;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();
}
