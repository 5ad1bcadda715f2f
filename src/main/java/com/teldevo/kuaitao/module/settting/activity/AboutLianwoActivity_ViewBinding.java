/*
 * Connects AboutLianwoActivity's view fields and click handling to its inflated layout, and later
 * tears that connection down. The one-argument constructor uses the window's decor view as the
 * search root. The two-argument constructor looks up each required id, stores the typed view in
 * the activity field, keeps its own reference, and attaches a debouncing listener that forwards to
 * onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class AboutLianwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null value as its already-unbound guard.
   */
  private AboutLianwoActivity target;

  /**
   * These references are kept only so that unbind can detach the listeners it attached.
   */
  private View rltToScoreView;
  private View rltIntroduceView;
  private View rltFeedbackView;
  private View rltContactUsView;
  private View rltCheckForUpdatesView;
  private View vBackView;
  private View tvAgreeView;
  private View tvPrivateView;
  private View rltCancelLationUserView;

  public AboutLianwoActivity_ViewBinding(AboutLianwoActivity target) {
    // Searching from the decor view covers the whole window, so this must run after the activity
    // has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public AboutLianwoActivity_ViewBinding(final AboutLianwoActivity target, View source) {
    this.target = target;

    View view;
    // tv_version is the only bound view that gets no click listener.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method. castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.rlt_to_score, "field 'rlt_to_score' and method 'onViewClicked'");
    target.rlt_to_score = Utils.castView(view, R.id.rlt_to_score, "field 'rlt_to_score'", LinearLayout.class);
    rltToScoreView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Each accepted click is passed, with the
    // clicked view, to onViewClicked, which tells rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_introduce, "field 'rlt_introduce' and method 'onViewClicked'");
    target.rlt_introduce = Utils.castView(view, R.id.rlt_introduce, "field 'rlt_introduce'", LinearLayout.class);
    rltIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_feedback, "field 'rlt_feedback' and method 'onViewClicked'");
    target.rlt_feedback = Utils.castView(view, R.id.rlt_feedback, "field 'rlt_feedback'", LinearLayout.class);
    rltFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_contact_us, "field 'rlt_contact_us' and method 'onViewClicked'");
    target.rlt_contact_us = Utils.castView(view, R.id.rlt_contact_us, "field 'rlt_contact_us'", LinearLayout.class);
    rltContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_Check_for_updates, "field 'rlt_Check_for_updates' and method 'onViewClicked'");
    target.rlt_Check_for_updates = Utils.castView(view, R.id.rlt_Check_for_updates, "field 'rlt_Check_for_updates'", LinearLayout.class);
    rltCheckForUpdatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_back, "field 'v_back' and method 'onViewClicked'");
    target.v_back = Utils.castView(view, R.id.v_back, "field 'v_back'", LinearLayout.class);
    vBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_agree is stored in the field mTvAgree, so the id and field names differ here, as
    // they do for tv_private and rlt_cancel_lation_user.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree' and method 'onViewClicked'");
    target.mTvAgree = Utils.castView(view, R.id.tv_agree, "field 'mTvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'mTvPrivate' and method 'onViewClicked'");
    target.mTvPrivate = Utils.castView(view, R.id.tv_private, "field 'mTvPrivate'", TextView.class);
    tvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row triggers the confirmation dialog for account cancellation in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rlt_cancel_lation_user, "field 'mRltCancelLationUser' and method 'onViewClicked'");
    target.mRltCancelLationUser = Utils.castView(view, R.id.rlt_cancel_lation_user, "field 'mRltCancelLationUser'", LinearLayout.class);
    rltCancelLationUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutLianwoActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views. Any later read of them
    // in the activity gets null.
    target.tv_version = null;
    target.rlt_to_score = null;
    target.rlt_introduce = null;
    target.rlt_feedback = null;
    target.rlt_contact_us = null;
    target.rlt_Check_for_updates = null;
    target.v_back = null;
    target.mTvAgree = null;
    target.mTvPrivate = null;
    target.mRltCancelLationUser = null;

    // Each listener is an anonymous class that captures target. Removing it stops the views from
    // keeping the activity reachable.
    rltToScoreView.setOnClickListener(null);
    rltToScoreView = null;
    rltIntroduceView.setOnClickListener(null);
    rltIntroduceView = null;
    rltFeedbackView.setOnClickListener(null);
    rltFeedbackView = null;
    rltContactUsView.setOnClickListener(null);
    rltContactUsView = null;
    rltCheckForUpdatesView.setOnClickListener(null);
    rltCheckForUpdatesView = null;
    vBackView.setOnClickListener(null);
    vBackView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
    rltCancelLationUserView.setOnClickListener(null);
    rltCancelLationUserView = null;
  }
}
