/*
 * Binds ActMyBill's tab bar, pager and two icons to views found by id under a root view, and
 * passes clicks on either icon, with the clicked view, to onViewClicked(View). unbind may be
 * called once; it nulls the four activity fields and removes both click listeners.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActMyBill_ViewBinding implements Unbinder {
  private ActMyBill target;

  private View viewLeftIV;

  private View viewRightIV;

  public ActMyBill_ViewBinding(ActMyBill target) {
    // The default root is the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActMyBill_ViewBinding(final ActMyBill target, View source) {
    this.target = target;

    View view;
    // The tab bar and pager are found before the icons, so a missing icon id throws after these
    // two fields are already set on the activity.
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.Recharge_Tb, "field 'mTabTitle'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.rechargeVp, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'onViewClicked'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    viewLeftIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightIV, "field 'rightIV' and method 'onViewClicked'");
    target.rightIV = Utils.castView(view, R.id.rightIV, "field 'rightIV'", ImageView.class);
    viewRightIV = view;
    // Debounced listener; the clicked view is passed through so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActMyBill target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabTitle = null;
    target.mVp = null;
    target.leftIV = null;
    target.rightIV = null;

    // Detaching the listeners releases the reference to the activity that each one captured.
    viewLeftIV.setOnClickListener(null);
    viewLeftIV = null;
    viewRightIV.setOnClickListener(null);
    viewRightIV = null;
  }
}
