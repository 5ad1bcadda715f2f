/*
 * Connects LoginActivity's view fields to the layout by id and sends clicks on five views to
 * onViewClicked. The constructor looks up every view and fails if one is missing. It keeps each
 * clickable view in its own field so unbind can later null the activity's fields and detach every
 * listener.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131296292;

  private View view2131296288;

  private View view2131296289;

  private View view2131297829;

  private View view2131297831;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText; the quoted text is used in that
    // error message.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.Login_PhoneEt, "field 'mPhoneEt'", EditText.class);
    target.mPswEt = Utils.findRequiredViewAsType(source, R.id.Login_PswEt, "field 'mPswEt'", EditText.class);
    // This view is both a field and a click source, so it is looked up once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.Login_RegisTv, "field 'mRegisTv' and method 'onViewClicked'");
    target.mRegisTv = Utils.castView(view, R.id.Login_RegisTv, "field 'mRegisTv'", TextView.class);
    view2131296292 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Login_ForgetTv, "field 'mForgetTv' and method 'onViewClicked'");
    target.mForgetTv = Utils.castView(view, R.id.Login_ForgetTv, "field 'mForgetTv'", TextView.class);
    view2131296288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Login_LoginBtn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.Login_LoginBtn, "field 'mLoginBtn'", TextView.class);
    view2131296289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    // The agreement and privacy links only get click handling; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view2131297829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privace, "method 'onViewClicked'");
    view2131297831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mPswEt = null;
    target.mRegisTv = null;
    target.mForgetTv = null;
    target.mLoginBtn = null;
    target.tvWelcome = null;
    target.cb_agreement = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296288.setOnClickListener(null);
    view2131296288 = null;
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
    view2131297829.setOnClickListener(null);
    view2131297829 = null;
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
  }
}
