/*
 * Binds the result views of WXPayEntryActivity by id from a source view and routes clicks on the
 * confirm text and the ad image to onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners and can succeed only once.
 */
package com.teldevo.kuaitao.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View view2131296356;

  private View view2131296381;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.mIvPaymentSuccessful = Utils.findRequiredViewAsType(source, R.id.iv_payment_successful, "field 'mIvPaymentSuccessful'", ImageView.class);
    target.mTvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'mTvPaymentStatus'", TextView.class);
    target.mTvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'mTvFlag'", TextView.class);
    target.chargeMoneyTV = Utils.findRequiredViewAsType(source, R.id.act_pay_success_money, "field 'chargeMoneyTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_pay_success_complete, "field 'confirmTV' and method 'onViewClicked'");
    target.confirmTV = Utils.castView(view, R.id.act_pay_success_complete, "field 'confirmTV'", TextView.class);
    // The clickable view is kept so that unbind can remove its listener.
    view2131296356 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chargeTimeTV = Utils.findRequiredViewAsType(source, R.id.chargeTimeTV, "field 'chargeTimeTV'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.act_pay_success_date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adIV, "field 'adIV' and method 'onViewClicked'");
    target.adIV = Utils.castView(view, R.id.adIV, "field 'adIV'", ImageView.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPaymentSuccessful = null;
    target.mTvPaymentStatus = null;
    target.mTvFlag = null;
    target.chargeMoneyTV = null;
    target.confirmTV = null;
    target.chargeTimeTV = null;
    target.date = null;
    target.adIV = null;

    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
