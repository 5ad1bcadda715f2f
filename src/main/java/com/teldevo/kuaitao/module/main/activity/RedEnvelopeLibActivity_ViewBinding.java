/*
 * Connects RedEnvelopeLibActivity's five layout views to its fields and clears them again. The
 * constructors look up each view by id, from the window's decor view unless another root view is
 * passed in. Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, so
 * the layout must contain all five ids.
 */
package com.teldevo.kuaitao.module.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class RedEnvelopeLibActivity_ViewBinding implements Unbinder {
  private RedEnvelopeLibActivity target;

  public RedEnvelopeLibActivity_ViewBinding(RedEnvelopeLibActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopeLibActivity_ViewBinding(RedEnvelopeLibActivity target, View source) {
    this.target = target;

    target.date_root_layout = Utils.findRequiredViewAsType(source, R.id.date_root_layout, "field 'date_root_layout'", LinearLayout.class);
    target.null_data_layout = Utils.findRequiredViewAsType(source, R.id.null_data_layout, "field 'null_data_layout'", LinearLayout.class);
    target.tab_root_layout = Utils.findRequiredViewAsType(source, R.id.tab_root_layout, "field 'tab_root_layout'", LinearLayout.class);
    target.detail_data_layout = Utils.findRequiredViewAsType(source, R.id.detail_data_layout, "field 'detail_data_layout'", LinearLayout.class);
    target.iv_red_envelope_lib_bottom = Utils.findRequiredViewAsType(source, R.id.iv_red_envelope_lib_bottom, "field 'iv_red_envelope_lib_bottom'", ImageView.class);
  }

  /**
   * A second call throws, because target is set to null on the first call; after unbinding, the
   * activity's view fields are null.
   */
  @Override
  public void unbind() {
    RedEnvelopeLibActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_root_layout = null;
    target.null_data_layout = null;
    target.tab_root_layout = null;
    target.detail_data_layout = null;
    target.iv_red_envelope_lib_bottom = null;
  }
}
