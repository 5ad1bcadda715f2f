package com.teldevo.kuaitao.module.discover.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myview.FloorRefreshLayout;
import com.teldevo.kuaitao.view.SlideRecyclerView;

/**
 * Binds the fragment's slide list, refresh layout, hint text, header images and content layout.
 * There are no click handlers, so unbind only nulls the fields.
 */
public class DisCoverOnlyCouponStateFragment_ViewBinding implements Unbinder {
  private DisCoverOnlyCouponStateFragment target;

  public DisCoverOnlyCouponStateFragment_ViewBinding(DisCoverOnlyCouponStateFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SlideRecyclerView.class);
    target.mFloorRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mFloorRefreshLayout'", FloorRefreshLayout.class);
    target.tv_pull_hint = Utils.findRequiredViewAsType(source, R.id.tv_pull_hint, "field 'tv_pull_hint'", TextView.class);
    target.iv_header_bg = Utils.findRequiredViewAsType(source, R.id.iv_header_bg, "field 'iv_header_bg'", ImageView.class);
    target.iv_header_center = Utils.findRequiredViewAsType(source, R.id.iv_header_center, "field 'iv_header_center'", ImageView.class);
    target.llt_content = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'llt_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DisCoverOnlyCouponStateFragment target = this.target;
    // Valid once per binding. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFloorRefreshLayout = null;
    target.tv_pull_hint = null;
    target.iv_header_bg = null;
    target.iv_header_center = null;
    target.llt_content = null;
  }
}
