package com.teldevo.kuaitao.module.settting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

/**
 * Binds ActSourceOfWealthDetailsSetting's @BindView fields and routes its @OnClick ids to
 * onViewClicked.
 */
public class ActSourceOfWealthDetailsSetting_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  private ActSourceOfWealthDetailsSetting target;

  /**
   * Each view_ field keeps a clicked view so unbind can detach its listener after the target's
   * fields are cleared.
   */
  private View view_btn_save;

  private View view_rlt_selected_area;

  private View view_iv_select_image;

  private View view_iv_head_portrait;

  private View view_iv_image_click;

  private View view_rlt_select_time;

  private View view_tv_industry;

  private View view_tv_null_shop_label;

  private View view_shop_label_layout;

  private View view_iv_select_shop_label;

  private View view_tv_null_color_label;

  private View view_color_label_layout;

  private View view_iv_select_color_label;

  /**
   * Uses the window's decor view, so this must run after the activity's content view is set. Any
   * required id missing from the layout throws.
   */
  public ActSourceOfWealthDetailsSetting_ViewBinding(ActSourceOfWealthDetailsSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Thirteen ids are routed to the single onViewClicked. The target must switch on the clicked
   * view's id, including the label layouts and the empty-label texts.
   */
  public ActSourceOfWealthDetailsSetting_ViewBinding(final ActSourceOfWealthDetailsSetting target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // The field name differs from the id: R.id.iv_head_portrait is stored in mIvHeadPortrait.
    // Renaming either one must keep this pairing.
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'mIvHeadPortrait' and method 'onViewClicked'");
    target.mIvHeadPortrait = Utils.castView(view, R.id.iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    view_iv_head_portrait = view;
    // The debouncing listener ignores further clicks until the next frame, and the flag is shared
    // with every other debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_name, et_phone, rlt_image_show, tv_time, tv_area and et_address are bound as fields only
    // and get no click listener.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tv_industry' and method 'onViewClicked'");
    target.tv_industry = Utils.castView(view, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    view_tv_industry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", TextView.class);
    view_btn_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label containers are clickable themselves, so a tap on a shown label reaches
    // onViewClicked with the layout's id, not a child's.
    view = Utils.findRequiredView(source, R.id.color_label_layout, "field 'color_label_layout' and method 'onViewClicked'");
    target.color_label_layout = Utils.castView(view, R.id.color_label_layout, "field 'color_label_layout'", LinearLayout.class);
    view_color_label_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_select_image and iv_image_click are separate ids. Both reach onViewClicked and are
    // distinguished only by id.
    view = Utils.findRequiredView(source, R.id.iv_select_image, "field 'iv_select_image' and method 'onViewClicked'");
    target.iv_select_image = Utils.castView(view, R.id.iv_select_image, "field 'iv_select_image'", ImageView.class);
    view_iv_select_image = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_click, "field 'iv_image_click' and method 'onViewClicked'");
    target.iv_image_click = Utils.castView(view, R.id.iv_image_click, "field 'iv_image_click'", ImageView.class);
    view_iv_image_click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlt_image_show = Utils.findRequiredViewAsType(source, R.id.rlt_image_show, "field 'rlt_image_show'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlt_select_time, "field 'rlt_select_time' and method 'onViewClicked'");
    target.rlt_select_time = Utils.castView(view, R.id.rlt_select_time, "field 'rlt_select_time'", RelativeLayout.class);
    view_rlt_select_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_selected_area, "field 'rlt_selected_area' and method 'onViewClicked'");
    target.rlt_selected_area = Utils.castView(view, R.id.rlt_selected_area, "field 'rlt_selected_area'", RelativeLayout.class);
    view_rlt_selected_area = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select_shop_label, "field 'iv_select_shop_label' and method 'onViewClicked'");
    target.iv_select_shop_label = Utils.castView(view, R.id.iv_select_shop_label, "field 'iv_select_shop_label'", ImageView.class);
    view_iv_select_shop_label = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty-label texts are clickable as well, so the choice can be opened both when labels
    // are shown and when the placeholder is shown.
    view = Utils.findRequiredView(source, R.id.tv_null_shop_label, "field 'tv_null_shop_label' and method 'onViewClicked'");
    target.tv_null_shop_label = Utils.castView(view, R.id.tv_null_shop_label, "field 'tv_null_shop_label'", TextView.class);
    view_tv_null_shop_label = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_label_layout, "field 'shop_label_layout' and method 'onViewClicked'");
    target.shop_label_layout = Utils.castView(view, R.id.shop_label_layout, "field 'shop_label_layout'", LinearLayout.class);
    view_shop_label_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_color_label, "field 'iv_select_color_label' and method 'onViewClicked'");
    target.iv_select_color_label = Utils.castView(view, R.id.iv_select_color_label, "field 'iv_select_color_label'", ImageView.class);
    view_iv_select_color_label = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_null_color_label, "field 'tv_null_color_label' and method 'onViewClicked'");
    target.tv_null_color_label = Utils.castView(view, R.id.tv_null_color_label, "field 'tv_null_color_label'", TextView.class);
    view_tv_null_color_label = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * All bound fields are nulled first, then each listener is removed, leaving the binding with no
   * reference to the activity.
   */
  @Override
  public void unbind() {
    ActSourceOfWealthDetailsSetting target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.mIvHeadPortrait = null;
    target.et_phone = null;
    target.tv_industry = null;
    target.btn_save = null;
    target.color_label_layout = null;
    target.iv_select_image = null;
    target.iv_image_click = null;
    target.rlt_image_show = null;
    target.rlt_select_time = null;
    target.tv_time = null;
    target.rlt_selected_area = null;
    target.tv_area = null;
    target.et_address = null;
    target.iv_select_shop_label = null;
    target.tv_null_shop_label = null;
    target.shop_label_layout = null;
    target.iv_select_color_label = null;
    target.tv_null_color_label = null;

    // The anonymous listeners capture target. Removing them stops a view that outlives the
    // activity from keeping it reachable.
    view_btn_save.setOnClickListener(null);
    view_btn_save = null;
    view_rlt_selected_area.setOnClickListener(null);
    view_rlt_selected_area = null;
    view_iv_select_image.setOnClickListener(null);
    view_iv_select_image = null;
    view_iv_head_portrait.setOnClickListener(null);
    view_iv_head_portrait = null;
    view_iv_image_click.setOnClickListener(null);
    view_iv_image_click = null;
    view_rlt_select_time.setOnClickListener(null);
    view_rlt_select_time = null;
    view_tv_industry.setOnClickListener(null);
    view_tv_industry = null;
    view_tv_null_shop_label.setOnClickListener(null);
    view_tv_null_shop_label = null;
    view_shop_label_layout.setOnClickListener(null);
    view_shop_label_layout = null;
    view_iv_select_shop_label.setOnClickListener(null);
    view_iv_select_shop_label = null;
    view_tv_null_color_label.setOnClickListener(null);
    view_tv_null_color_label = null;
    view_color_label_layout.setOnClickListener(null);
    view_color_label_layout = null;
    view_iv_select_color_label.setOnClickListener(null);
    view_iv_select_color_label = null;
  }
}
