/*
 * Assigns the reset screen's two password fields and its submit button from the layout. Any
 * missing view throws at bind time, and unbind nulls the fields.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActResetPassword2_ViewBinding implements Unbinder {
  private ActResetPassword2 target;

  public ActResetPassword2_ViewBinding(ActResetPassword2 target) {
    // Binding from the decor view requires that the content view has already been set.
    this(target, target.getWindow().getDecorView());
  }

  public ActResetPassword2_ViewBinding(ActResetPassword2 target, View source) {
    this.target = target;

    target.mEditResetPsw = Utils.findRequiredViewAsType(source, R.id.reset_edit_psw, "field 'mEditResetPsw'", EditText.class);
    target.mEditResetPswCommit = Utils.findRequiredViewAsType(source, R.id.reset_edit_psw_commit, "field 'mEditResetPswCommit'", EditText.class);
    target.registerBtStart = Utils.findRequiredViewAsType(source, R.id.register_bt_start, "field 'registerBtStart'", Button.class);
  }

  @Override
  public void unbind() {
    ActResetPassword2 target = this.target;
    // Calling unbind a second time throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditResetPsw = null;
    target.mEditResetPswCommit = null;
    target.registerBtStart = null;
  }
}
