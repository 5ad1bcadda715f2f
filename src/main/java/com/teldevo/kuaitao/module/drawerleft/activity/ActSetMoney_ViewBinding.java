/*
 * ButterKnife binding that finds the two EditTexts and the button in the activity, assigns them to
 * its fields, and sends debounced button clicks to onViewClicked. unbind undoes all of this and
 * throws if it is called a second time.
 */
package com.teldevo.kuaitao.module.drawerleft.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActSetMoney_ViewBinding implements Unbinder {
  private ActSetMoney target;

  private View nextBtnView;

  public ActSetMoney_ViewBinding(ActSetMoney target) {
    // Looks in the window's decor view, so it must run after setContentView or the required views
    // are not found and an exception is thrown.
    this(target, target.getWindow().getDecorView());
  }

  public ActSetMoney_ViewBinding(final ActSetMoney target, View source) {
    this.target = target;

    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'moneyEdit'", EditText.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
    // The button is kept here so unbind can remove its listener after the target's fields have
    // been cleared.
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActSetMoney target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyEdit = null;
    target.remarkEdit = null;
    target.mNextBtn = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
