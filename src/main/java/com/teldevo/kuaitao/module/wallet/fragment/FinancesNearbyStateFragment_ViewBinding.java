/*
 * Butter Knife view binding for the fragment: the constructor looks up the recycler view, the
 * refresh layout and the content container by id and stores them in its fields, and unbind clears
 * those fields and drops the fragment reference.
 */
package com.teldevo.kuaitao.module.wallet.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.view.recycleview.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinancesNearbyStateFragment_ViewBinding implements Unbinder {
  private FinancesNearbyStateFragment target;

  public FinancesNearbyStateFragment_ViewBinding(FinancesNearbyStateFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type fails here, before the fragment
    // uses the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", MyRecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.moneyRes_smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.llt_content = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'llt_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FinancesNearbyStateFragment target = this.target;
    // A second unbind call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.llt_content = null;
  }
}
