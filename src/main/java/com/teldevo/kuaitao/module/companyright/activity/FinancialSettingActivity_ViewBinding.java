/*
 * Generated ButterKnife binding for FinancialSettingActivity. Five layout rows are looked up and
 * each is given a debouncing listener that forwards the clicked view to getViewClick. That method
 * tells the rows apart by id. The views are kept in fields so unbind can detach every listener,
 * and a second unbind throws.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class FinancialSettingActivity_ViewBinding implements Unbinder {
  private FinancialSettingActivity target;

  private View rlyFinancialSettingView;

  private View rlyFinancialIdentifyServiceView;

  private View rlyFinancialMarketingView;

  private View rlyDianpuGuangboView;

  private View rlyTuijianJieshaoView;

  public FinancialSettingActivity_ViewBinding(FinancialSettingActivity target) {
    // The window's decor view is the search root for the rows.
    this(target, target.getWindow().getDecorView());
  }

  public FinancialSettingActivity_ViewBinding(final FinancialSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing row makes findRequiredView fail, and its message names getViewClick as the binding
    // that needed it.
    view = Utils.findRequiredView(source, R.id.rly_financial_setting, "method 'getViewClick'");
    rlyFinancialSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, so getViewClick can switch on its id.
        target.getViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_financial_identify_service, "method 'getViewClick'");
    rlyFinancialIdentifyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_financial_marketing, "method 'getViewClick'");
    rlyFinancialMarketingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_dianpu_guangbo, "method 'getViewClick'");
    rlyDianpuGuangboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_tuijian_jieshao, "method 'getViewClick'");
    rlyTuijianJieshaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, this one keeps no local copy of the target, because it sets no
    // activity fields to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so no row keeps the captured
    // activity alive.
    rlyFinancialSettingView.setOnClickListener(null);
    rlyFinancialSettingView = null;
    rlyFinancialIdentifyServiceView.setOnClickListener(null);
    rlyFinancialIdentifyServiceView = null;
    rlyFinancialMarketingView.setOnClickListener(null);
    rlyFinancialMarketingView = null;
    rlyDianpuGuangboView.setOnClickListener(null);
    rlyDianpuGuangboView = null;
    rlyTuijianJieshaoView.setOnClickListener(null);
    rlyTuijianJieshaoView = null;
  }
}
