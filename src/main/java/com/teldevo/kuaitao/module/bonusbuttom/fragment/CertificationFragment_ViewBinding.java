/*
 * Connects CertificationFragment to its inflated layout. It looks up six views by id, stores them
 * in the fragment's fields, and routes taps on llt_content and iv_bonus_botton_close to
 * onViewClicked. A single call to unbind reverses this, nulling the fields and detaching both
 * listeners.
 */
package com.teldevo.kuaitao.module.bonusbuttom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class CertificationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CertificationFragment target;

  /**
   * Kept only so unbind can remove the click listeners attached here.
   */
  private View lltContentView;
  private View ivBonusBottonCloseView;

  public CertificationFragment_ViewBinding(final CertificationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the member in that error.
    target.tv_pay_title = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tv_pay_title'", TextView.class);
    target.ivAuthStatus = Utils.findRequiredViewAsType(source, R.id.iv_auth_status, "field 'ivAuthStatus'", ImageView.class);
    target.tvAuthStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_auth_status_value, "field 'tvAuthStatusValue'", TextView.class);
    target.tvAuthStatusReason = Utils.findRequiredViewAsType(source, R.id.tv_auth_status_reason, "field 'tvAuthStatusReason'", TextView.class);
    target.btnDeal = Utils.findRequiredViewAsType(source, R.id.btn_deal, "field 'btnDeal'", TextView.class);
    target.btnAuthdeal = Utils.findRequiredViewAsType(source, R.id.btn_auth_deal, "field 'btnAuthdeal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_content, "method 'onViewClicked'");
    lltContentView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid repeat
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bonus_botton_close, "method 'onViewClicked'");
    ivBonusBottonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationFragment target = this.target;
    // A second call throws rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_title = null;
    target.ivAuthStatus = null;
    target.tvAuthStatusValue = null;
    target.tvAuthStatusReason = null;
    target.btnDeal = null;
    target.btnAuthdeal = null;

    lltContentView.setOnClickListener(null);
    lltContentView = null;
    ivBonusBottonCloseView.setOnClickListener(null);
    ivBonusBottonCloseView = null;
  }
}
