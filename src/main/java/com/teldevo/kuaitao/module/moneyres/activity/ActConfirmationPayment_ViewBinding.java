/*
 * Connects ActConfirmationPayment's view fields to the views of its layout and routes clicks on
 * the back arrow and the pay button to getOnViewClick. The constructor looks up each view by id
 * and requires every one to exist. It keeps the two clickable views so that unbind can detach
 * their listeners. unbind then clears every field and may run only once.
 */
package com.teldevo.kuaitao.module.moneyres.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActConfirmationPayment_ViewBinding implements Unbinder {
  private ActConfirmationPayment target;

  /**
   * Back-arrow view, kept only so unbind can remove its click listener.
   */
  private View view2131296867;

  /**
   * Pay-button view, kept for the same reason.
   */
  private View view2131296352;

  @UiThread
  public ActConfirmationPayment_ViewBinding(ActConfirmationPayment target) {
    // Searches the activity window's decor view for the ids, so it must run after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActConfirmationPayment_ViewBinding(final ActConfirmationPayment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'lefIv' and method 'getOnViewClick'");
    target.lefIv = Utils.castView(view, R.id.leftIV, "field 'lefIv'", ImageView.class);
    view2131296867 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // handled, which guards against a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getOnViewClick(clicked);
      }
    });
    target.tital = Utils.findRequiredViewAsType(source, R.id.act_confir_pay_tital, "field 'tital'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.act_confirma_pay_address, "field 'address'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.act_confir_pay_edittext_money, "field 'money'", EditText.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.act_confir_pay_discount, "field 'discount'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.act_confir_pay_remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_confir_pay_immediate, "field 'immediate' and method 'getOnViewClick'");
    target.immediate = Utils.castView(view, R.id.act_confir_pay_immediate, "field 'immediate'", LinearLayout.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getOnViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActConfirmationPayment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lefIv = null;
    target.tital = null;
    target.address = null;
    target.money = null;
    target.discount = null;
    target.remark = null;
    target.immediate = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
