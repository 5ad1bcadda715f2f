package com.teldevo.kuaitao.myactivity.biaoqian;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myview.AutoWrapLinearLayout;

/**
 * Binds ColorBiaoQianSheZhiActivity's @BindView fields and routes the eight preset styles to
 * onViewClicked.
 */
public class ColorBiaoQianSheZhiActivity_ViewBinding implements Unbinder {
  private ColorBiaoQianSheZhiActivity target;

  private View view_tv_label_title_local_01;

  private View view_tv_label_title_local_02;

  private View view_tv_label_title_local_03;

  private View view_tv_label_title_local_04;

  private View view_tv_label_title_local_05;

  private View view_tv_label_title_local_06;

  private View view_tv_label_title_local_07;

  private View view_tv_label_title_local_08;

  public ColorBiaoQianSheZhiActivity_ViewBinding(ColorBiaoQianSheZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColorBiaoQianSheZhiActivity_ViewBinding(final ColorBiaoQianSheZhiActivity target, View source) {
    this.target = target;

    View view;
    target.tv_label_title_01 = Utils.findRequiredViewAsType(source, R.id.tv_label_title_01, "field 'tv_label_title_01'", TextView.class);
    target.tv_label_title_02 = Utils.findRequiredViewAsType(source, R.id.tv_label_title_02, "field 'tv_label_title_02'", TextView.class);
    target.tv_label_title_03 = Utils.findRequiredViewAsType(source, R.id.tv_label_title_03, "field 'tv_label_title_03'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_label_title_local_01, "field 'tv_label_title_local_01' and method 'onViewClicked'");
    target.tv_label_title_local_01 = Utils.castView(view, R.id.tv_label_title_local_01, "field 'tv_label_title_local_01'", TextView.class);
    view_tv_label_title_local_01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_title_local_02, "field 'tv_label_title_local_02' and method 'onViewClicked'");
    target.tv_label_title_local_02 = Utils.castView(view, R.id.tv_label_title_local_02, "field 'tv_label_title_local_02'", TextView.class);
    view_tv_label_title_local_02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_title_local_03, "field 'tv_label_title_local_03' and method 'onViewClicked'");
    target.tv_label_title_local_03 = Utils.castView(view, R.id.tv_label_title_local_03, "field 'tv_label_title_local_03'", TextView.class);
    view_tv_label_title_local_03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_title_local_04, "field 'tv_label_title_local_04' and method 'onViewClicked'");
    target.tv_label_title_local_04 = Utils.castView(view, R.id.tv_label_title_local_04, "field 'tv_label_title_local_04'", TextView.class);
    view_tv_label_title_local_04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_title_local_05, "field 'tv_label_title_local_05' and method 'onViewClicked'");
    target.tv_label_title_local_05 = Utils.castView(view, R.id.tv_label_title_local_05, "field 'tv_label_title_local_05'", TextView.class);
    view_tv_label_title_local_05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_title_local_06, "field 'tv_label_title_local_06' and method 'onViewClicked'");
    target.tv_label_title_local_06 = Utils.castView(view, R.id.tv_label_title_local_06, "field 'tv_label_title_local_06'", TextView.class);
    view_tv_label_title_local_06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_title_local_07, "field 'tv_label_title_local_07' and method 'onViewClicked'");
    target.tv_label_title_local_07 = Utils.castView(view, R.id.tv_label_title_local_07, "field 'tv_label_title_local_07'", TextView.class);
    view_tv_label_title_local_07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label_title_local_08, "field 'tv_label_title_local_08' and method 'onViewClicked'");
    target.tv_label_title_local_08 = Utils.castView(view, R.id.tv_label_title_local_08, "field 'tv_label_title_local_08'", TextView.class);
    view_tv_label_title_local_08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout01 = Utils.findRequiredViewAsType(source, R.id.tabLayout01, "field 'tabLayout01'", LinearLayout.class);
    target.tabLayout02 = Utils.findRequiredViewAsType(source, R.id.tabLayout02, "field 'tabLayout02'", LinearLayout.class);
    target.tabLayout03 = Utils.findRequiredViewAsType(source, R.id.tabLayout03, "field 'tabLayout03'", LinearLayout.class);
    target.et_label_input = Utils.findRequiredViewAsType(source, R.id.et_label_input, "field 'et_label_input'", EditText.class);
    target.iv_label_title_local_01 = Utils.findRequiredViewAsType(source, R.id.iv_label_title_local_01, "field 'iv_label_title_local_01'", ImageView.class);
    target.iv_label_title_local_02 = Utils.findRequiredViewAsType(source, R.id.iv_label_title_local_02, "field 'iv_label_title_local_02'", ImageView.class);
    target.iv_label_title_local_03 = Utils.findRequiredViewAsType(source, R.id.iv_label_title_local_03, "field 'iv_label_title_local_03'", ImageView.class);
    target.iv_label_title_local_04 = Utils.findRequiredViewAsType(source, R.id.iv_label_title_local_04, "field 'iv_label_title_local_04'", ImageView.class);
    target.iv_label_title_local_05 = Utils.findRequiredViewAsType(source, R.id.iv_label_title_local_05, "field 'iv_label_title_local_05'", ImageView.class);
    target.iv_label_title_local_06 = Utils.findRequiredViewAsType(source, R.id.iv_label_title_local_06, "field 'iv_label_title_local_06'", ImageView.class);
    target.iv_label_title_local_07 = Utils.findRequiredViewAsType(source, R.id.iv_label_title_local_07, "field 'iv_label_title_local_07'", ImageView.class);
    target.iv_label_title_local_08 = Utils.findRequiredViewAsType(source, R.id.iv_label_title_local_08, "field 'iv_label_title_local_08'", ImageView.class);
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", AutoWrapLinearLayout.class);
  }

  @Override
  public void unbind() {
    ColorBiaoQianSheZhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_label_title_01 = null;
    target.tv_label_title_02 = null;
    target.tv_label_title_03 = null;
    target.tv_label_title_local_01 = null;
    target.tv_label_title_local_02 = null;
    target.tv_label_title_local_03 = null;
    target.tv_label_title_local_04 = null;
    target.tv_label_title_local_05 = null;
    target.tv_label_title_local_06 = null;
    target.tv_label_title_local_07 = null;
    target.tv_label_title_local_08 = null;
    target.tabLayout01 = null;
    target.tabLayout02 = null;
    target.tabLayout03 = null;
    target.et_label_input = null;
    target.iv_label_title_local_01 = null;
    target.iv_label_title_local_02 = null;
    target.iv_label_title_local_03 = null;
    target.iv_label_title_local_04 = null;
    target.iv_label_title_local_05 = null;
    target.iv_label_title_local_06 = null;
    target.iv_label_title_local_07 = null;
    target.iv_label_title_local_08 = null;
    target.data_layout = null;

    view_tv_label_title_local_01.setOnClickListener(null);
    view_tv_label_title_local_01 = null;
    view_tv_label_title_local_02.setOnClickListener(null);
    view_tv_label_title_local_02 = null;
    view_tv_label_title_local_03.setOnClickListener(null);
    view_tv_label_title_local_03 = null;
    view_tv_label_title_local_04.setOnClickListener(null);
    view_tv_label_title_local_04 = null;
    view_tv_label_title_local_05.setOnClickListener(null);
    view_tv_label_title_local_05 = null;
    view_tv_label_title_local_06.setOnClickListener(null);
    view_tv_label_title_local_06 = null;
    view_tv_label_title_local_07.setOnClickListener(null);
    view_tv_label_title_local_07 = null;
    view_tv_label_title_local_08.setOnClickListener(null);
    view_tv_label_title_local_08 = null;
  }
}
