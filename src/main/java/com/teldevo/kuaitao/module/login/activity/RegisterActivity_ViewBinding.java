/*
 * Connects RegisterActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each view by id in a source view, which is the window's decor view by
 * default. It stores each view in the activity's fields and routes clicks on six views to
 * onViewClicked through a debouncing listener. References to the clickable views are kept here so
 * that unbind can detach their listeners; unbind also nulls the activity's fields and may run only
 * once.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the click listeners. tv_privace has no activity field, so
   * tvPrivaceView is its only reference.
   */
  private View btStartView;
  private View registerTvPhoneView;
  private View registerTvEmailView;
  private View tvAgreeView;
  private View ivCheckView;
  private View tvPrivaceView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or has the wrong type, naming the field in
    // the message, so a mismatched layout fails at bind time.
    target.mEditTel = Utils.findRequiredViewAsType(source, R.id.register_edit_tel, "field 'mEditTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_bt_start, "field 'mBtStart' and method 'onViewClicked'");
    target.mBtStart = Utils.castView(view, R.id.register_bt_start, "field 'mBtStart'", Button.class);
    btStartView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.register_root_Ll, "field 'mRootLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_tv_phone, "field 'registerTvPhone' and method 'onViewClicked'");
    target.registerTvPhone = Utils.castView(view, R.id.register_tv_phone, "field 'registerTvPhone'", TextView.class);
    registerTvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv_email, "field 'registerTvEmail' and method 'onViewClicked'");
    target.registerTvEmail = Utils.castView(view, R.id.register_tv_email, "field 'registerTvEmail'", TextView.class);
    registerTvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llt_register = Utils.findRequiredViewAsType(source, R.id.llt_register, "field 'llt_register'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onViewClicked'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_privace is bound for clicks only; onViewClicked tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_privace, "method 'onViewClicked'");
    tvPrivaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTel = null;
    target.mBtStart = null;
    target.mRootLl = null;
    target.registerTvPhone = null;
    target.registerTvEmail = null;
    target.llt_register = null;
    target.tv_agree = null;
    target.ivCheck = null;

    // Detaching the listeners stops these views from calling back into the activity after
    // unbinding.
    btStartView.setOnClickListener(null);
    btStartView = null;
    registerTvPhoneView.setOnClickListener(null);
    registerTvPhoneView = null;
    registerTvEmailView.setOnClickListener(null);
    registerTvEmailView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvPrivaceView.setOnClickListener(null);
    tvPrivaceView = null;
  }
}
