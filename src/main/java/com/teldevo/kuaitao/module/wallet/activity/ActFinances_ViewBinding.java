/*
 * Binds ActFinances' two icons, pager and tab bar by id, and sends clicks on either icon to
 * onViewClicked(View) with the clicked view, which the activity switches on by id. unbind can run
 * once; it clears the four fields and removes both listeners.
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

public class ActFinances_ViewBinding implements Unbinder {
  private ActFinances target;

  private View viewLeftIV;

  private View viewRightIV;

  public ActFinances_ViewBinding(ActFinances target) {
    // Searches the window's decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActFinances_ViewBinding(final ActFinances target, View source) {
    this.target = target;

    View view;
    // Each icon is found as a View and cast to ImageView. The same object is kept in viewLeftIV or
    // viewRightIV, so unbind can still detach its listener after the activity field is nulled.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing vp_financial or Recharge_Tb id throws here, after both icon listeners are already
    // attached.
    target.mVpFinancial = Utils.findRequiredViewAsType(source, R.id.vp_financial, "field 'mVpFinancial'", ViewPager.class);
    target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.Recharge_Tb, "field 'mTabTitle'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ActFinances target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIV = null;
    target.rightIV = null;
    target.mVpFinancial = null;
    target.mTabTitle = null;

    // The listeners capture target, so clearing them stops the views from holding the activity.
    viewLeftIV.setOnClickListener(null);
    viewLeftIV = null;
    viewRightIV.setOnClickListener(null);
    viewRightIV = null;
  }
}
