/*
 * Attaches debounced click listeners to the three password rows of AccountManageActivity. Each
 * listener forwards to onViewClicked. None of the views is stored in an activity field, so this
 * class keeps its own references and uses them in unbind to detach the listeners.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  private View changeLoginPsdView;
  private View changePayPsdView;
  private View forgetPayPsdView;

  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The message names only the method, because no field is bound to
    // this view.
    view = Utils.findRequiredView(source, R.id.change_login_psd_view, "method 'onViewClicked'");
    changeLoginPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pay_psd_view, "method 'onViewClicked'");
    changePayPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pay_psd_view, "method 'onViewClicked'");
    forgetPayPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountManageActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    // Removing the listeners releases their captured reference to the activity.
    changeLoginPsdView.setOnClickListener(null);
    changeLoginPsdView = null;
    changePayPsdView.setOnClickListener(null);
    changePayPsdView = null;
    forgetPayPsdView.setOnClickListener(null);
    forgetPayPsdView = null;
  }
}
