/*
 * Butter Knife binding for ActWithDraw: it fills every view field from the root view, including
 * the four that carry no annotation, and sends clicks on withDrawTV, selectAccountRL and
 * tv_account_manage to the one onViewClicked handler. Each clickable view is kept in its own field
 * so unbind can detach its listener. unbind nulls every assigned field and may be called only
 * once.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActWithDraw_ViewBinding implements Unbinder {
  private ActWithDraw target;

  private View withDrawTVView;
  private View selectAccountRLView;
  private View tvAccountManageView;

  @UiThread
  public ActWithDraw_ViewBinding(ActWithDraw target) {
    // Uses the decor view as root, so ActWithDraw's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActWithDraw_ViewBinding(final ActWithDraw target, View source) {
    this.target = target;

    View view;
    target.canWithDrawTV = Utils.findRequiredViewAsType(source, R.id.canWithDrawTV, "field 'canWithDrawTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withDrawTV, "field 'withDrawTV' and method 'onViewClicked'");
    target.withDrawTV = Utils.castView(view, R.id.withDrawTV, "field 'withDrawTV'", TextView.class);
    withDrawTVView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.withdrawAmountET = Utils.findRequiredViewAsType(source, R.id.withdraw_AmountEt, "field 'withdrawAmountET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selectAccountRL, "field 'selectAccountRL' and method 'onViewClicked'");
    target.selectAccountRL = Utils.castView(view, R.id.selectAccountRL, "field 'selectAccountRL'", RelativeLayout.class);
    selectAccountRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup is the only assignment of payIconIV, accountNameTV and tv_account.
    target.payIconIV = Utils.findRequiredViewAsType(source, R.id.payIconIV, "field 'payIconIV'", ImageView.class);
    target.accountNameTV = Utils.findRequiredViewAsType(source, R.id.accountNameTV, "field 'accountNameTV'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_manage, "field 'tv_account_manage' and method 'onViewClicked'");
    target.tv_account_manage = Utils.castView(view, R.id.tv_account_manage, "field 'tv_account_manage'", TextView.class);
    tvAccountManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActWithDraw target = this.target;
    // Throws on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.canWithDrawTV = null;
    target.withDrawTV = null;
    target.withdrawAmountET = null;
    target.selectAccountRL = null;
    target.payIconIV = null;
    target.accountNameTV = null;
    target.tv_account = null;
    target.tv_account_manage = null;

    // Listeners are removed through the kept view references, which remain valid after the
    // target's fields are nulled.
    withDrawTVView.setOnClickListener(null);
    withDrawTVView = null;
    selectAccountRLView.setOnClickListener(null);
    selectAccountRLView = null;
    tvAccountManageView.setOnClickListener(null);
    tvAccountManageView = null;
  }
}
