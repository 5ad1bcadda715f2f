/*
 * Binds the agreement screen's four views into ActNewUserWelcomeToWallet and routes clicks on
 * three of them to its onViewClicked, which switches on the view id. Each clickable view is kept
 * in its own field so unbind can detach its listener. The checkbox image is bound only as a field
 * and gets no listener.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActNewUserWelcomeToWallet_ViewBinding implements Unbinder {
  private ActNewUserWelcomeToWallet target;

  private View tvToAgreementClickView;
  private View tvNextClickView;
  private View vClickAcknowledgeClickView;

  @UiThread
  public ActNewUserWelcomeToWallet_ViewBinding(ActNewUserWelcomeToWallet target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActNewUserWelcomeToWallet_ViewBinding(final ActNewUserWelcomeToWallet target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_to_agreement, "field 'tv_to_agreement' and method 'onViewClicked'");
    target.tv_to_agreement = Utils.castView(view, R.id.tv_to_agreement, "field 'tv_to_agreement'", TextView.class);
    tvToAgreementClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, and
    // that flag is shared by every such listener, so a fast double tap on next reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_click_acknowledge, "field 'v_click_acknowledge' and method 'onViewClicked'");
    target.v_click_acknowledge = Utils.castView(view, R.id.v_click_acknowledge, "field 'v_click_acknowledge'", LinearLayout.class);
    vClickAcknowledgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image needs no listener because taps on its surrounding v_click_acknowledge layout
    // already toggle it.
    target.iv_click_acknowledge = Utils.findRequiredViewAsType(source, R.id.iv_click_acknowledge, "field 'iv_click_acknowledge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActNewUserWelcomeToWallet target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_to_agreement = null;
    target.tv_next = null;
    target.v_click_acknowledge = null;
    target.iv_click_acknowledge = null;

    // Removing each listener drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable after unbind.
    tvToAgreementClickView.setOnClickListener(null);
    tvToAgreementClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    vClickAcknowledgeClickView.setOnClickListener(null);
    vClickAcknowledgeClickView = null;
  }
}
