/*
 * ButterKnife binding for HasBeenSendFclStateFragment: the constructor finds the three views in
 * source and stores them in the fragment's fields, and unbind sets those fields to null and drops
 * the target.
 */
package com.teldevo.kuaitao.module.wallet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HasBeenSendFclStateFragment_ViewBinding implements Unbinder {
  private HasBeenSendFclStateFragment target;

  public HasBeenSendFclStateFragment_ViewBinding(HasBeenSendFclStateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.HasBeenRv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.HasBeen_SmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.llt_content = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'llt_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HasBeenSendFclStateFragment target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.llt_content = null;
  }
}
