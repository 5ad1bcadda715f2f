/*
 * Finds the fragment's list and refresh layout by their ids in the inflated view and writes them
 * into its fields, then sets them to null on unbind. initAdapter uses both views, so they must be
 * bound first.
 */
package com.teldevo.kuaitao.module.moneyres.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipFragment_ViewBinding implements Unbinder {
    private VipFragment target;

    public VipFragment_ViewBinding(VipFragment target, View source) {
        this.target = target;

        // Throws if either id is missing or the view has another type.
        target.VipFinancialRv = Utils.findRequiredViewAsType(source, R.id.Vip_FinancialRv, "field 'VipFinancialRv'", RecyclerView.class);
        target.VipSmartRefresh = Utils.findRequiredViewAsType(source, R.id.Vip_SmartRefresh, "field 'VipSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VipFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.VipFinancialRv = null;
        target.VipSmartRefresh = null;
    }
}
