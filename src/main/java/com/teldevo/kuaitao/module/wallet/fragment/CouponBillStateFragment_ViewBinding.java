/*
 * Binds and releases the three view fields of CouponBillStateFragment: the constructor looks each
 * view up by id in source, and unbind sets them back to null.
 */
package com.teldevo.kuaitao.module.wallet.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponBillStateFragment_ViewBinding implements Unbinder {
    private CouponBillStateFragment target;

    @UiThread
    public CouponBillStateFragment_ViewBinding(CouponBillStateFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has a
        // different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.TransactionRv, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.Transaction_SmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.llt_content = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'llt_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CouponBillStateFragment target = this.target;
        // A second unbind throws, because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefresh = null;
        target.llt_content = null;
    }
}
