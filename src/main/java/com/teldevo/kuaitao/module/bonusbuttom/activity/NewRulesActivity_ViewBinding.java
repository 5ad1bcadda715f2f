/*
 * Binding class that ButterKnife.bind uses to fill NewRulesActivity's four EditText fields from
 * their layout ids and to clear them again.
 */
package com.teldevo.kuaitao.module.bonusbuttom.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class NewRulesActivity_ViewBinding implements Unbinder {
  private NewRulesActivity target;

  public NewRulesActivity_ViewBinding(NewRulesActivity target) {
    // Uses the window's decor view as the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public NewRulesActivity_ViewBinding(NewRulesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type; the string names the
    // field in that error.
    target.mEtUseRules = Utils.findRequiredViewAsType(source, R.id.et_use_rules, "field 'mEtUseRules'", EditText.class);
    target.mEtuseExplain = Utils.findRequiredViewAsType(source, R.id.et_use_explain, "field 'mEtuseExplain'", EditText.class);
    target.mEtUseMode = Utils.findRequiredViewAsType(source, R.id.et_use_mode, "field 'mEtUseMode'", EditText.class);
    target.mEtIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'mEtIntroduction'", EditText.class);
  }

  @Override
  public void unbind() {
    NewRulesActivity target = this.target;
    // unbind works only once; a second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUseRules = null;
    target.mEtuseExplain = null;
    target.mEtUseMode = null;
    target.mEtIntroduction = null;
  }
}
