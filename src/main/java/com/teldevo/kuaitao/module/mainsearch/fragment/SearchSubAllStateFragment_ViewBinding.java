/*
 * Binds the refresh layout and the list of SearchSubAllStateFragment from its view, and clears
 * them on unbind. Each lookup throws if the id is missing or the view has another type. A second
 * unbind throws, because the first call nulls the stored target before clearing both fields.
 */
package com.teldevo.kuaitao.module.mainsearch.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchSubAllStateFragment_ViewBinding implements Unbinder {
    private SearchSubAllStateFragment target;

    public SearchSubAllStateFragment_ViewBinding(SearchSubAllStateFragment target, View source) {
        this.target = target;

        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.moneyRes_smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.moneyRes_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchSubAllStateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefresh = null;
        target.mRecyclerView = null;
    }
}
