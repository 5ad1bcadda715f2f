/*
 * ButterKnife binding for WxBindPersonDataActivity. The constructor looks up each annotated view
 * in the given root, assigns it to the activity's fields, and routes clicks on the exit icon,
 * get-code button and complete button to onViewClicked through debouncing listeners. unbind clears
 * the fields and the listeners and may run only once; a second call throws IllegalStateException.
 * The one-argument constructor uses the window's decor view as the root, so it has to run after
 * setContentView.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class WxBindPersonDataActivity_ViewBinding implements Unbinder {
  private WxBindPersonDataActivity target;

  /**
   * Kept so that unbind can remove the click listeners even after the target's fields are nulled.
   */
  private View exitIvView;
  private View getCodeView;
  private View completeBtnView;

  public WxBindPersonDataActivity_ViewBinding(WxBindPersonDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxBindPersonDataActivity_ViewBinding(final WxBindPersonDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // layout change surfaces at bind time rather than as a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.exit_Iv, "field 'mExit' and method 'onViewClicked'");
    target.mExit = Utils.castView(view, R.id.exit_Iv, "field 'mExit'", ImageView.class);
    exitIvView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mWxDatalayout = Utils.findRequiredViewAsType(source, R.id.wx_data_layout, "field 'mWxDatalayout'", LinearLayout.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.enter_edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.enter_edit_code, "field 'mEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.persondata_get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.persondata_get_code, "field 'mGetCode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.complete_Btn, "field 'completeBtn' and method 'onViewClicked'");
    target.completeBtn = Utils.castView(view, R.id.complete_Btn, "field 'completeBtn'", Button.class);
    completeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WxBindPersonDataActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExit = null;
    target.mWxDatalayout = null;
    target.mEditPhone = null;
    target.mEditCode = null;
    target.mGetCode = null;
    target.editPassword = null;
    target.completeBtn = null;

    exitIvView.setOnClickListener(null);
    exitIvView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    completeBtnView.setOnClickListener(null);
    completeBtnView = null;
  }
}
