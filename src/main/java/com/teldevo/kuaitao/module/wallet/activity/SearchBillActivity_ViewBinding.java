/*
 * Binds SearchBillActivity's view fields from a source view and sends clicks on four of those
 * views to its onViewClicked. The constructor looks up each view by ID and fails if any is missing
 * or has the wrong type. unbind nulls the target's fields, detaches the click listeners and can
 * run only once per binding.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchBillActivity_ViewBinding implements Unbinder {
  private SearchBillActivity target;

  /**
   * References to the clickable views are kept so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View leftIVClickable;
  private View rightTVClickable;
  private View searchIVClickable;
  private View vCleanClickable;

  public SearchBillActivity_ViewBinding(SearchBillActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchBillActivity_ViewBinding(final SearchBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is absent or the view has another type; the
    // message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'onViewClicked'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    leftIVClickable = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightTV, "field 'rightTV' and method 'onViewClicked'");
    target.rightTV = Utils.castView(view, R.id.rightTV, "field 'rightTV'", TextView.class);
    rightTVClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numeET = Utils.findRequiredViewAsType(source, R.id.numeET, "field 'numeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchIV, "field 'searchIV' and method 'onViewClicked'");
    // searchIV is declared as a plain View, so no cast is needed.
    target.searchIV = view;
    searchIVClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_clean, "field 'v_clean' and method 'onViewClicked'");
    target.v_clean = view;
    vCleanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtvHeadCtime = Utils.findRequiredViewAsType(source, R.id.item_bill_head_ctime, "field 'mtvHeadCtime'", TextView.class);
    target.mTvHeadMoney = Utils.findRequiredViewAsType(source, R.id.item_bill_head_money, "field 'mTvHeadMoney'", TextView.class);
    target.mLlBillHeadParent = Utils.findRequiredViewAsType(source, R.id.item_bill_head_parent, "field 'mLlBillHeadParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchBillActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.leftIV = null;
    target.rightTV = null;
    target.numeET = null;
    target.searchIV = null;
    target.v_clean = null;
    target.mtvHeadCtime = null;
    target.mTvHeadMoney = null;
    target.mLlBillHeadParent = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    leftIVClickable.setOnClickListener(null);
    leftIVClickable = null;
    rightTVClickable.setOnClickListener(null);
    rightTVClickable = null;
    searchIVClickable.setOnClickListener(null);
    searchIVClickable = null;
    vCleanClickable.setOnClickListener(null);
    vCleanClickable = null;
  }
}
