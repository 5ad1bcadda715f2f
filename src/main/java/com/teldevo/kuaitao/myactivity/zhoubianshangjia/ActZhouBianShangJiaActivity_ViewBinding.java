/*
 * Looks up nine of the activity's views by id in a root view and stores them in its fields, then
 * clears those fields again on unbind. The one-argument constructor uses the window's decor view
 * as the root, so it must run after setContentView has set the layout. findRequiredViewAsType
 * throws when an id is absent or its view has another type. Every one of these ids must therefore
 * exist in the layout.
 */
package com.teldevo.kuaitao.myactivity.zhoubianshangjia;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActZhouBianShangJiaActivity_ViewBinding implements Unbinder {
  private ActZhouBianShangJiaActivity target;

  public ActZhouBianShangJiaActivity_ViewBinding(ActZhouBianShangJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActZhouBianShangJiaActivity_ViewBinding(ActZhouBianShangJiaActivity target, View source) {
    this.target = target;

    target.tv_sort_time = Utils.findRequiredViewAsType(source, R.id.tv_sort_time, "field 'tv_sort_time'", TextView.class);
    target.tv_sort_distance = Utils.findRequiredViewAsType(source, R.id.tv_sort_distance, "field 'tv_sort_distance'", TextView.class);
    target.date_root_layout = Utils.findRequiredViewAsType(source, R.id.date_root_layout, "field 'date_root_layout'", LinearLayout.class);
    target.null_data_layout = Utils.findRequiredViewAsType(source, R.id.null_data_layout, "field 'null_data_layout'", LinearLayout.class);
    target.tab_root_layout = Utils.findRequiredViewAsType(source, R.id.tab_root_layout, "field 'tab_root_layout'", LinearLayout.class);
    target.detail_data_layout = Utils.findRequiredViewAsType(source, R.id.detail_data_layout, "field 'detail_data_layout'", LinearLayout.class);
    target.title_left_back_img = Utils.findRequiredViewAsType(source, R.id.title_left_back_img, "field 'title_left_back_img'", ImageButton.class);
    target.layout_bottom_address = Utils.findRequiredViewAsType(source, R.id.layout_bottom_address, "field 'layout_bottom_address'", RelativeLayout.class);
    target.tv_bottom_address = Utils.findRequiredViewAsType(source, R.id.tv_bottom_address, "field 'tv_bottom_address'", TextView.class);
  }

  @Override
  public void unbind() {
    ActZhouBianShangJiaActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_sort_time = null;
    target.tv_sort_distance = null;
    target.date_root_layout = null;
    target.null_data_layout = null;
    target.tab_root_layout = null;
    target.detail_data_layout = null;
    target.title_left_back_img = null;
    target.layout_bottom_address = null;
    target.tv_bottom_address = null;
  }
}
