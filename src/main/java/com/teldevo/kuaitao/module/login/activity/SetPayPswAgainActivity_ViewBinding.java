/*
 * ButterKnife Unbinder for SetPayPswAgainActivity. The constructor looks up the required views in
 * the given root view, assigns them to the activity's fields, and routes clicks on btn_sure and
 * tv_reset_psw to the activity's onClick. unbind reverses this.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.view.PayKeyBoard;
import com.teldevo.kuaitao.widget.PayShowEditView;

public class SetPayPswAgainActivity_ViewBinding implements Unbinder {
  private SetPayPswAgainActivity target;

  private View btnSureView;

  private View tvResetPswView;

  public SetPayPswAgainActivity_ViewBinding(SetPayPswAgainActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPswAgainActivity_ViewBinding(final SetPayPswAgainActivity target, View source) {
    this.target = target;

    View view;
    target.tvResetPswLabel = Utils.findRequiredViewAsType(source, R.id.tv_reset_psw_label, "field 'tvResetPswLabel'", TextView.class);
    target.DialogPayGdPass = Utils.findRequiredViewAsType(source, R.id.DialogPay_GdPass, "field 'DialogPayGdPass'", PayShowEditView.class);
    // findRequiredView fails with the description string if the id is absent from the layout, so
    // every bound id must exist.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, which stops a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_psw, "field 'tvResetPsw' and method 'onClick'");
    target.tvResetPsw = Utils.castView(view, R.id.tv_reset_psw, "field 'tvResetPsw'", TextView.class);
    tvResetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pkbPlay = Utils.findRequiredViewAsType(source, R.id.pkb_play, "field 'pkbPlay'", PayKeyBoard.class);
  }

  @Override
  public void unbind() {
    SetPayPswAgainActivity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResetPswLabel = null;
    target.DialogPayGdPass = null;
    target.btnSure = null;
    target.tvResetPsw = null;
    target.pkbPlay = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvResetPswView.setOnClickListener(null);
    tvResetPswView = null;
  }
}
