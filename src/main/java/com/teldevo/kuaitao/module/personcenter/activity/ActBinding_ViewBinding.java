/*
 * ButterKnife binder that fills ActBinding's view fields from a view tree and routes clicks on
 * both buttons to onViewClicked. Every lookup is required, so a layout lacking any of these ids
 * fails at bind time with the quoted field description. The button views are also kept in this
 * binder's own fields, because unbind clears the target's fields but still has to detach the
 * listeners. unbind may run once; a second call throws.
 */
package com.teldevo.kuaitao.module.personcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActBinding_ViewBinding implements Unbinder {
  private ActBinding target;

  private View btnBindingView;
  private View btnUnbindingView;

  /**
   * Binds against the activity's whole window through its decor view.
   */
  public ActBinding_ViewBinding(ActBinding target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActBinding_ViewBinding(final ActBinding target, View source) {
    this.target = target;

    View view;
    target.etAlipay = Utils.findRequiredViewAsType(source, R.id.et_alipay, "field 'etAlipay'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_binding, "field 'btnBinding' and method 'onViewClicked'");
    target.btnBinding = Utils.castView(view, R.id.btn_binding, "field 'btnBinding'", Button.class);
    btnBindingView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one, so a double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unbinding, "field 'btnUnbinding' and method 'onViewClicked'");
    target.btnUnbinding = Utils.castView(view, R.id.btn_unbinding, "field 'btnUnbinding'", Button.class);
    btnUnbindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_alipay_show = Utils.findRequiredViewAsType(source, R.id.tv_alipay_show, "field 'tv_alipay_show'", TextView.class);
    target.tv_name_show = Utils.findRequiredViewAsType(source, R.id.tv_name_show, "field 'tv_name_show'", TextView.class);
  }

  @Override
  public void unbind() {
    ActBinding target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.etAlipay = null;
    target.etName = null;
    target.btnBinding = null;
    target.btnUnbinding = null;
    target.tv_alipay_show = null;
    target.tv_name_show = null;

    btnBindingView.setOnClickListener(null);
    btnBindingView = null;
    btnUnbindingView.setOnClickListener(null);
    btnUnbindingView = null;
  }
}
