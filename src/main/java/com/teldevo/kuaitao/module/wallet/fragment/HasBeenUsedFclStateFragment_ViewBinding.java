/*
 * Connects a fragment to its layout: the constructor looks up the list, the pull-to-refresh
 * container and the content layout by id in the given view and stores them in the fragment's
 * fields, and unbind clears those fields again. A missing id or a view of another type throws
 * during construction.
 */
package com.teldevo.kuaitao.module.wallet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @描述 历史已使用
 */
public class HasBeenUsedFclStateFragment_ViewBinding implements Unbinder {
    private HasBeenUsedFclStateFragment target;

    public HasBeenUsedFclStateFragment_ViewBinding(HasBeenUsedFclStateFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.HasBeenRv, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.HasBeen_SmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.llt_content = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'llt_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HasBeenUsedFclStateFragment target = this.target;
        // A null target marks bindings already cleared, so a second unbind call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefresh = null;
        target.llt_content = null;
    }
}
