/*
 * Connects ManagerAuthResultActivity's view fields to their views by resource id and later clears
 * them. Construction does all lookups at once, so the activity's layout must already be set when
 * it runs; unbind then drops every reference and can succeed only once per binding object.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ManagerAuthResultActivity_ViewBinding implements Unbinder {
  private ManagerAuthResultActivity target;

  public ManagerAuthResultActivity_ViewBinding(ManagerAuthResultActivity target) {
    // Uses the window's decor view as the search root, so any view inside the content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerAuthResultActivity_ViewBinding(ManagerAuthResultActivity target, View source) {
    this.target = target;

    // Each required lookup fails when its id is absent or the view has another type, and the
    // quoted field name identifies the field in that error; a failure stops the constructor with
    // the remaining fields left unset.
    target.tv_pay_title = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tv_pay_title'", TextView.class);
    target.ivAuthStatus = Utils.findRequiredViewAsType(source, R.id.iv_auth_status, "field 'ivAuthStatus'", ImageView.class);
    target.tvAuthStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_auth_status_value, "field 'tvAuthStatusValue'", TextView.class);
    target.tvSubjectNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_subject_name_label, "field 'tvSubjectNameLabel'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvAuthStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_auth_status_desc, "field 'tvAuthStatusDesc'", TextView.class);
    target.tvAuthStatusReason = Utils.findRequiredViewAsType(source, R.id.tv_auth_status_reason, "field 'tvAuthStatusReason'", TextView.class);
    target.btnDeal = Utils.findRequiredViewAsType(source, R.id.btn_deal, "field 'btnDeal'", TextView.class);
    target.btnAuthdeal = Utils.findRequiredViewAsType(source, R.id.btn_authdeal, "field 'btnAuthdeal'", TextView.class);
  }

  @Override
  public void unbind() {
    ManagerAuthResultActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any repeat call hits the check
    // above.
    this.target = null;

    target.tv_pay_title = null;
    target.ivAuthStatus = null;
    target.tvAuthStatusValue = null;
    target.tvSubjectNameLabel = null;
    target.tvSubjectName = null;
    target.tvAuthStatusDesc = null;
    target.tvAuthStatusReason = null;
    target.btnDeal = null;
    target.btnAuthdeal = null;
  }
}
