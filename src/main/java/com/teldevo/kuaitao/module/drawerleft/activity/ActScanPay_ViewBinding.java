/*
 * Connects ActScanPay's layout views to its fields and sends taps on six views to onViewClicked.
 * Each clickable view gets a DebouncingOnClickListener and is kept in a …ViewRef field so unbind
 * can detach that listener later. findRequiredView throws if a view is missing from the layout.
 * unbind works once, clearing the activity's fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.teldevo.kuaitao.module.drawerleft.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActScanPay_ViewBinding implements Unbinder {
  private ActScanPay target;

  private View payCodeTvViewRef;
  private View gatherCodeTvViewRef;
  private View dealAmountTvViewRef;
  private View vPayTypeViewRef;
  private View lltWhiteLeftViewRef;
  private View saveCodeTvViewRef;

  /**
   * Uses the window's decor view as the source, so it must run after setContentView; otherwise the
   * required views would not be found.
   */
  public ActScanPay_ViewBinding(ActScanPay target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActScanPay_ViewBinding(final ActScanPay target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_code_tv, "field 'payCodeTv' and method 'onViewClicked'");
    target.payCodeTv = Utils.castView(view, R.id.pay_code_tv, "field 'payCodeTv'", TextView.class);
    payCodeTvViewRef = view;
    // The debouncing listener drops a repeated tap that arrives while an earlier one is still
    // being handled, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gather_code_tv, "field 'gatherCodeTv' and method 'onViewClicked'");
    target.gatherCodeTv = Utils.castView(view, R.id.gather_code_tv, "field 'gatherCodeTv'", TextView.class);
    gatherCodeTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast to their field types.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deal_amount_tv, "field 'dealAmountTv' and method 'onViewClicked'");
    target.dealAmountTv = Utils.castView(view, R.id.deal_amount_tv, "field 'dealAmountTv'", TextView.class);
    dealAmountTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amountView = Utils.findRequiredView(source, R.id.amount_view, "field 'amountView'");
    target.gatherQrCodeIv = Utils.findRequiredViewAsType(source, R.id.gather_qr_code_iv, "field 'gatherQrCodeIv'", ImageView.class);
    target.payBarCodeIv = Utils.findRequiredViewAsType(source, R.id.pay_bar_code_iv, "field 'payBarCodeIv'", ImageView.class);
    target.payQrCodeIv = Utils.findRequiredViewAsType(source, R.id.pay_qr_code_iv, "field 'payQrCodeIv'", ImageView.class);
    target.gatherCodeView = Utils.findRequiredView(source, R.id.gather_code_view, "field 'gatherCodeView'");
    target.payCodeView = Utils.findRequiredView(source, R.id.pay_code_view, "field 'payCodeView'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_pay_type, "field 'v_pay_type' and method 'onViewClicked'");
    target.v_pay_type = Utils.castView(view, R.id.v_pay_type, "field 'v_pay_type'", LinearLayout.class);
    vPayTypeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_white_left, "field 'llt_white_left' and method 'onViewClicked'");
    target.llt_white_left = Utils.castView(view, R.id.llt_white_left, "field 'llt_white_left'", LinearLayout.class);
    lltWhiteLeftViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // save_code_tv has no field in the activity, so only its listener is set and later cleared.
    view = Utils.findRequiredView(source, R.id.save_code_tv, "method 'onViewClicked'");
    saveCodeTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActScanPay target = this.target;
    // target is nulled on the first call, so this check makes a second unbind fail fast instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payCodeTv = null;
    target.gatherCodeTv = null;
    target.amountTv = null;
    target.dealAmountTv = null;
    target.amountView = null;
    target.gatherQrCodeIv = null;
    target.payBarCodeIv = null;
    target.payQrCodeIv = null;
    target.gatherCodeView = null;
    target.payCodeView = null;
    target.tv_title = null;
    target.v_pay_type = null;
    target.tv_pay_type = null;
    target.llt_white_left = null;

    // Removing the listeners stops each view from holding the activity through its click callback
    // after unbinding.
    payCodeTvViewRef.setOnClickListener(null);
    payCodeTvViewRef = null;
    gatherCodeTvViewRef.setOnClickListener(null);
    gatherCodeTvViewRef = null;
    dealAmountTvViewRef.setOnClickListener(null);
    dealAmountTvViewRef = null;
    vPayTypeViewRef.setOnClickListener(null);
    vPayTypeViewRef = null;
    lltWhiteLeftViewRef.setOnClickListener(null);
    lltWhiteLeftViewRef = null;
    saveCodeTvViewRef.setOnClickListener(null);
    saveCodeTvViewRef = null;
  }
}
