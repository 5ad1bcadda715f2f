/*
 * Replacement written for this project for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no
 * registry serves: a refresh listener that is also called when the user pulls the layout up at the end of
 * its content and lets go past the footer.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
