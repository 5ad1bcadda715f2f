/*
 * ButterKnife binding that takes the fragment's root view and assigns eight views from it to the
 * fragment's fields. Six of them get debounced click listeners that send the tapped view to
 * onViewClicked, which then switches on its id. Each clickable view is also kept here, so unbind
 * can remove its listener after nulling the fragment's fields. A second unbind throws. There is
 * only the two-argument constructor, so the caller must pass in the inflated fragment view.
 */
package com.teldevo.kuaitao.module.drawerleft.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class DrawerLeftFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private DrawerLeftFragment target;

  private View userIconView;

  private View walletView;

  private View setUpView;

  private View scanView;

  private View scanPayView;

  private View rltDhView;

  public DrawerLeftFragment_ViewBinding(final DrawerLeftFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view, and its current value is saved in the matching
    // field before it is reassigned.
    View view;
    // findRequiredView throws an IllegalStateException naming the field and the method when the
    // layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.main_UserIconIv, "field 'mUserIconIv' and method 'onViewClicked'");
    target.mUserIconIv = Utils.castView(view, R.id.main_UserIconIv, "field 'mUserIconIv'", ImageView.class);
    userIconView = view;
    // The debouncing listener drops a click that arrives before an earlier click from any such
    // listener has been let through, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The name and income views are looked up by type only; they get no listener and are not kept
    // for unbind.
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.main_UserNameTv, "field 'mUserNameTv'", TextView.class);
    target.mIncomeTv = Utils.findRequiredViewAsType(source, R.id.main_IncomeTv, "field 'mIncomeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_WalletTv, "field 'mainWalletTv' and method 'onViewClicked'");
    target.mainWalletTv = Utils.castView(view, R.id.main_WalletTv, "field 'mainWalletTv'", LinearLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_SetUpTv, "field 'mSetUpTv' and method 'onViewClicked'");
    target.mSetUpTv = Utils.castView(view, R.id.main_SetUpTv, "field 'mSetUpTv'", LinearLayout.class);
    setUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_ScanTv, "field 'mainScanTv' and method 'onViewClicked'");
    target.mainScanTv = Utils.castView(view, R.id.main_ScanTv, "field 'mainScanTv'", TextView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_pay_tv, "field 'scanPayTv' and method 'onViewClicked'");
    target.scanPayTv = Utils.castView(view, R.id.scan_pay_tv, "field 'scanPayTv'", TextView.class);
    scanPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_dh, "field 'rltDh' and method 'onViewClicked'");
    // The cast to RelativeLayout throws if the layout declares this id as a different view type.
    target.rltDh = Utils.castView(view, R.id.rlt_dh, "field 'rltDh'", RelativeLayout.class);
    rltDhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DrawerLeftFragment target = this.target;
    // Clearing target first means a second call fails here, before it reaches the listener fields
    // that have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view tree; code that
    // touches them after this sees null.
    target.mUserIconIv = null;
    target.mUserNameTv = null;
    target.mIncomeTv = null;
    target.mainWalletTv = null;
    target.mSetUpTv = null;
    target.mainScanTv = null;
    target.scanPayTv = null;
    target.rltDh = null;

    // Removing each listener also frees the anonymous listener's hold on the fragment, since every
    // listener calls the captured target.
    userIconView.setOnClickListener(null);
    userIconView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    setUpView.setOnClickListener(null);
    setUpView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    scanPayView.setOnClickListener(null);
    scanPayView = null;
    rltDhView.setOnClickListener(null);
    rltDhView = null;
  }
}
