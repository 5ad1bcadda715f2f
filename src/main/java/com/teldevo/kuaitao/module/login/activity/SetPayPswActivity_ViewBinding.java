/*
 * Connects SetPayPswActivity's button, entry view and keyboard fields to the layout by id,
 * searching the window's decor view by default. Clicks on btn_sure are debounced and sent to
 * onClick. Only the button gets a listener, so it is the only view reference kept here. unbind
 * clears the three fields once and throws if called again.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.view.PayKeyBoard;
import com.teldevo.kuaitao.widget.PayShowEditView;

public class SetPayPswActivity_ViewBinding implements Unbinder {
  private SetPayPswActivity target;

  private View btnSureView;

  public SetPayPswActivity_ViewBinding(SetPayPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPswActivity_ViewBinding(final SetPayPswActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // Debouncing keeps a quick double tap from starting SetPayPswAgainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.DialogPayGdPass = Utils.findRequiredViewAsType(source, R.id.DialogPay_GdPass, "field 'DialogPayGdPass'", PayShowEditView.class);
    target.pkbPlay = Utils.findRequiredViewAsType(source, R.id.pkb_play, "field 'pkbPlay'", PayKeyBoard.class);
  }

  @Override
  public void unbind() {
    SetPayPswActivity target = this.target;
    // target is nulled first, so a repeated unbind fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSure = null;
    target.DialogPayGdPass = null;
    target.pkbPlay = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
