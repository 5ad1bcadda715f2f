/*
 * Assigns ActDetailsSource's tab strip and pager from its layout by id, failing if either is
 * missing, and clears both on unbind. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.teldevo.kuaitao.module.moneyres.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActDetailsSource_ViewBinding implements Unbinder {
  private ActDetailsSource target;

  @UiThread
  public ActDetailsSource_ViewBinding(ActDetailsSource target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActDetailsSource_ViewBinding(ActDetailsSource target, View source) {
    this.target = target;

    target.mTb = Utils.findRequiredViewAsType(source, R.id.Details_SourceTb, "field 'mTb'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.Details_SourceVp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActDetailsSource target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mVp = null;
  }
}
