package com.teldevo.kuaitao.module.settting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

/**
 * Binds ActCommodityInformation's views and routes the time rows, the two options and the save
 * button to onViewClicked.
 */
public class ActCommodityInformation_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  private ActCommodityInformation target;

  /**
   * Each view_ field keeps a clicked view so unbind can remove its listener after the target's
   * fields have been nulled.
   */
  private View view_rlt_select_morning_start_time;

  private View view_rlt_select_morning_end_time;

  private View view_rlt_select_afternoon_start_time;

  private View view_rlt_select_afternoon_end_time;

  private View view_llt_selected_setting_time;

  private View view_llt_selected_all_time;

  private View view_btn_save;

  /**
   * Binds against the window's decor view, so this must run after the activity's content view is
   * set. A required id missing from the layout makes the find calls throw.
   */
  public ActCommodityInformation_ViewBinding(ActCommodityInformation target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActCommodityInformation_ViewBinding(final ActCommodityInformation target, View source) {
    this.target = target;

    View view;
    target.iv_selected_setting_time = Utils.findRequiredViewAsType(source, R.id.iv_selected_setting_time, "field 'iv_selected_setting_time'", ImageView.class);
    target.tv_morning_start_time = Utils.findRequiredViewAsType(source, R.id.tv_morning_start_time, "field 'tv_morning_start_time'", TextView.class);
    target.tv_morning_end_time = Utils.findRequiredViewAsType(source, R.id.tv_morning_end_time, "field 'tv_morning_end_time'", TextView.class);
    target.tv_afternoon_start_time = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_start_time, "field 'tv_afternoon_start_time'", TextView.class);
    target.tv_afternoon_end_time = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_end_time, "field 'tv_afternoon_end_time'", TextView.class);
    target.iv_selected_all_time = Utils.findRequiredViewAsType(source, R.id.iv_selected_all_time, "field 'iv_selected_all_time'", ImageView.class);
    // The description string is used only in the exception message when the id is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", TextView.class);
    view_btn_save = view;
    // The debouncing listener ignores further clicks until the next frame. Butter Knife shares one
    // flag across all such listeners, so a click on another bound view in the same frame is
    // dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the one onViewClicked, so the target has to tell the views
        // apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Bound as fields only; these two layouts get no click listener.
    target.llt_setting_morning_time_show = Utils.findRequiredViewAsType(source, R.id.llt_setting_morning_time_show, "field 'llt_setting_morning_time_show'", LinearLayout.class);
    target.llt_setting_afternoon_time_show = Utils.findRequiredViewAsType(source, R.id.llt_setting_afternoon_time_show, "field 'llt_setting_afternoon_time_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llt_selected_setting_time, "field 'llt_selected_setting_time' and method 'onViewClicked'");
    target.llt_selected_setting_time = Utils.castView(view, R.id.llt_selected_setting_time, "field 'llt_selected_setting_time'", LinearLayout.class);
    view_llt_selected_setting_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_selected_all_time, "field 'llt_selected_all_time' and method 'onViewClicked'");
    target.llt_selected_all_time = Utils.castView(view, R.id.llt_selected_all_time, "field 'llt_selected_all_time'", LinearLayout.class);
    view_llt_selected_all_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_select_morning_start_time, "field 'rlt_select_morning_start_time' and method 'onViewClicked'");
    target.rlt_select_morning_start_time = Utils.castView(view, R.id.rlt_select_morning_start_time, "field 'rlt_select_morning_start_time'", RelativeLayout.class);
    view_rlt_select_morning_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_select_morning_end_time, "field 'rlt_select_morning_end_time' and method 'onViewClicked'");
    target.rlt_select_morning_end_time = Utils.castView(view, R.id.rlt_select_morning_end_time, "field 'rlt_select_morning_end_time'", RelativeLayout.class);
    view_rlt_select_morning_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_select_afternoon_start_time, "field 'rlt_select_afternoon_start_time' and method 'onViewClicked'");
    target.rlt_select_afternoon_start_time = Utils.castView(view, R.id.rlt_select_afternoon_start_time, "field 'rlt_select_afternoon_start_time'", RelativeLayout.class);
    view_rlt_select_afternoon_start_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_select_afternoon_end_time, "field 'rlt_select_afternoon_end_time' and method 'onViewClicked'");
    target.rlt_select_afternoon_end_time = Utils.castView(view, R.id.rlt_select_afternoon_end_time, "field 'rlt_select_afternoon_end_time'", RelativeLayout.class);
    view_rlt_select_afternoon_end_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target's fields are nulled before the listeners are removed. Afterwards this binding holds
   * no reference to the activity.
   */
  @Override
  public void unbind() {
    ActCommodityInformation target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_selected_setting_time = null;
    target.tv_morning_start_time = null;
    target.tv_morning_end_time = null;
    target.tv_afternoon_start_time = null;
    target.tv_afternoon_end_time = null;
    target.iv_selected_all_time = null;
    target.btn_save = null;
    target.llt_setting_morning_time_show = null;
    target.llt_setting_afternoon_time_show = null;
    target.llt_selected_setting_time = null;
    target.llt_selected_all_time = null;
    target.rlt_select_morning_start_time = null;
    target.rlt_select_morning_end_time = null;
    target.rlt_select_afternoon_start_time = null;
    target.rlt_select_afternoon_end_time = null;

    // The anonymous listeners capture target. Removing them stops a view that outlives the
    // activity from keeping it reachable.
    view_rlt_select_morning_start_time.setOnClickListener(null);
    view_rlt_select_morning_start_time = null;
    view_rlt_select_morning_end_time.setOnClickListener(null);
    view_rlt_select_morning_end_time = null;
    view_rlt_select_afternoon_start_time.setOnClickListener(null);
    view_rlt_select_afternoon_start_time = null;
    view_rlt_select_afternoon_end_time.setOnClickListener(null);
    view_rlt_select_afternoon_end_time = null;
    view_llt_selected_setting_time.setOnClickListener(null);
    view_llt_selected_setting_time = null;
    view_llt_selected_all_time.setOnClickListener(null);
    view_llt_selected_all_time = null;
    view_btn_save.setOnClickListener(null);
    view_btn_save = null;
  }
}
