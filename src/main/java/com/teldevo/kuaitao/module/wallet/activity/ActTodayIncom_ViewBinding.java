/*
 * Binds the five views ActTodayIncom uses into its fields, looking them up from the window's decor
 * view or from a given root, and clears them on unbind. None of them gets a listener here; the
 * activity attaches the refresh listener itself.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.teldevo.kuaitao.R;

public class ActTodayIncom_ViewBinding implements Unbinder {
  private ActTodayIncom target;

  @UiThread
  public ActTodayIncom_ViewBinding(ActTodayIncom target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActTodayIncom_ViewBinding(ActTodayIncom target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, so layout
    // mistakes surface when binding rather than at first use.
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.pocket_money, "field 'mMoney'", TextView.class);
    target.mCurrency = Utils.findRequiredViewAsType(source, R.id.source_currency, "field 'mCurrency'", TextView.class);
    target.pull_refresh_scrollview = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'pull_refresh_scrollview'", PullToRefreshScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layout_empty_today_earn = Utils.findRequiredViewAsType(source, R.id.layout_empty_today_earn, "field 'layout_empty_today_earn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActTodayIncom target = this.target;
    // Unbinding twice throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoney = null;
    target.mCurrency = null;
    target.pull_refresh_scrollview = null;
    target.mRecyclerView = null;
    target.layout_empty_today_earn = null;
  }
}
