/*
 * Connects RegGainCodeActivity's annotated fields to views found by id under a source view. Clicks
 * on the start and resend views go to onViewClicked through debounced listeners. The two clickable
 * views are also kept here so unbind can detach their listeners. unbind nulls every bound field,
 * and calling it a second time throws.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.teldevo.kuaitao.R;

public class RegGainCodeActivity_ViewBinding implements Unbinder {
  private RegGainCodeActivity target;

  private View registerBtStartView;
  private View registerCodeTvCodeView;

  public RegGainCodeActivity_ViewBinding(RegGainCodeActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegGainCodeActivity_ViewBinding(final RegGainCodeActivity target, View source) {
    this.target = target;

    View view;
    target.registerTvPhone = Utils.findRequiredViewAsType(source, R.id.register_tv_phone, "field 'registerTvPhone'", TextView.class);
    target.registercodeCode = Utils.findRequiredViewAsType(source, R.id.registercode_code, "field 'registercodeCode'", VerificationCodeEditText.class);
    // findRequiredView fails at bind time with the quoted description if the layout lacks the id,
    // so the layout and the fields must stay in step.
    view = Utils.findRequiredView(source, R.id.register_bt_start, "field 'registerBtStart' and method 'onViewClicked'");
    target.registerBtStart = Utils.castView(view, R.id.register_bt_start, "field 'registerBtStart'", TextView.class);
    registerBtStartView = view;
    // The debouncing listener ignores clicks that come right after another one, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_code_tv_code, "field 'registerCodeTvCode' and method 'onViewClicked'");
    target.registerCodeTvCode = Utils.castView(view, R.id.register_code_tv_code, "field 'registerCodeTvCode'", TextView.class);
    registerCodeTvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerCodeTvCountDown = Utils.findRequiredViewAsType(source, R.id.register_code_tv_countDown, "field 'registerCodeTvCountDown'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.register_root_Ll, "field 'mRootLl'", LinearLayout.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
  }

  @Override
  public void unbind() {
    RegGainCodeActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerTvPhone = null;
    target.registercodeCode = null;
    target.registerBtStart = null;
    target.registerCodeTvCode = null;
    target.registerCodeTvCountDown = null;
    target.tvHint = null;
    target.mRootLl = null;
    target.tvGetCode = null;

    // Listeners are removed through the stored views, because the target's fields were cleared
    // just above.
    registerBtStartView.setOnClickListener(null);
    registerBtStartView = null;
    registerCodeTvCodeView.setOnClickListener(null);
    registerCodeTvCodeView = null;
  }
}
