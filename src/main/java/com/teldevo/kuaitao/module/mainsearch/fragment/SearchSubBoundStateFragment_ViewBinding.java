/*
 * ButterKnife view binding for the search fragment. The constructor finds the refresh layout and
 * the recycler view by id and assigns them to the fragment's fields. unbind clears those fields
 * and the stored target, and a second unbind throws IllegalStateException.
 */
package com.teldevo.kuaitao.module.mainsearch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchSubBoundStateFragment_ViewBinding implements Unbinder {
  private SearchSubBoundStateFragment target;

  @UiThread
  public SearchSubBoundStateFragment_ViewBinding(SearchSubBoundStateFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with this id or the view has the wrong
    // type.
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.moneyRes_smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.moneyRes_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSubBoundStateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefresh = null;
    target.mRecyclerView = null;
  }
}
