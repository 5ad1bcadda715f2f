/*
 * Looks up the fragment's recycler view, refresh layout and content container by id and stores
 * them in its fields. unbind nulls those fields again and throws if it is called a second time.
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

public class TradeBillStateFragment_ViewBinding implements Unbinder {
  private TradeBillStateFragment target;

  @UiThread
  public TradeBillStateFragment_ViewBinding(TradeBillStateFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type; the quoted field name is used in the error
    // raised when it is missing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.TransactionRv, "field 'mRecyclerView'", MyRecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.Transaction_SmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.llt_content = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'llt_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TradeBillStateFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.llt_content = null;
  }
}
