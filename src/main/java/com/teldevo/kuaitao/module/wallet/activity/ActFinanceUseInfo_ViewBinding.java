/*
 * Binds ActFinanceUseInfo's tab bar, pager and icon by id, and makes a click on the icon call
 * onViewClicked(). unbind reverses this once, clearing the three fields and the listener.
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

public class ActFinanceUseInfo_ViewBinding implements Unbinder {
  private ActFinanceUseInfo target;

  private View viewFclIv;

  public ActFinanceUseInfo_ViewBinding(ActFinanceUseInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActFinanceUseInfo_ViewBinding(final ActFinanceUseInfo target, View source) {
    this.target = target;

    View view;
    target.mTb = Utils.findRequiredViewAsType(source, R.id.Details_FinacialTb, "field 'mTb'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.Details_FinacialVp, "field 'mVp'", ViewPager.class);
    // The icon's listener calls the no-argument onViewClicked, so the clicked view is not passed
    // on.
    view = Utils.findRequiredView(source, R.id.Details_FclIv, "field 'mIv' and method 'onViewClicked'");
    target.mIv = Utils.castView(view, R.id.Details_FclIv, "field 'mIv'", ImageView.class);
    viewFclIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActFinanceUseInfo target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mVp = null;
    target.mIv = null;

    // Removing the listener drops the reference to the activity that the listener captured.
    viewFclIv.setOnClickListener(null);
    viewFclIv = null;
  }
}
