/*
 * Binds the five views ActMyCashGift uses from its layout into the activity's fields and clears
 * them again on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any given root.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActMyCashGift_ViewBinding implements Unbinder {
  private ActMyCashGift target;

  @UiThread
  public ActMyCashGift_ViewBinding(ActMyCashGift target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActMyCashGift_ViewBinding(ActMyCashGift target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view is not of the
    // requested class, so a layout change that drops or retypes one of these views fails here, at
    // bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.TransactionRv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.Transaction_SmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.FinancialNameTV = Utils.findRequiredViewAsType(source, R.id.Financial_NameTv, "field 'FinancialNameTV'", TextView.class);
    target.FinancialMoneyCountTV = Utils.findRequiredViewAsType(source, R.id.Financial_MoneyCountTv, "field 'FinancialMoneyCountTV'", TextView.class);
    target.FinancialIV = Utils.findRequiredViewAsType(source, R.id.FinancialIv, "field 'FinancialIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActMyCashGift target = this.target;
    // unbind may run once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.FinancialNameTV = null;
    target.FinancialMoneyCountTV = null;
    target.FinancialIV = null;
  }
}
