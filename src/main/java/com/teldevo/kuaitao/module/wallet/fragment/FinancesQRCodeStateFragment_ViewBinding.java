/*
 * Butter Knife binding that fills the fragment's three @BindView fields from its inflated view and
 * clears them again on unbind.
 */
package com.teldevo.kuaitao.module.wallet.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.view.recycleview.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinancesQRCodeStateFragment_ViewBinding implements Unbinder {
  private FinancesQRCodeStateFragment target;

  @UiThread
  public FinancesQRCodeStateFragment_ViewBinding(FinancesQRCodeStateFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if the id is missing from the
    // layout or the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", MyRecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.moneyRes_smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.llt_content = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'llt_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FinancesQRCodeStateFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.llt_content = null;
  }
}
