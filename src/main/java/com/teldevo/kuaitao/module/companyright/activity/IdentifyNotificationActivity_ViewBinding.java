/*
 * Generated ButterKnife binding for IdentifyNotificationActivity. It fills the status and finish
 * labels and sends finish clicks to getViewClick through a debouncing listener. unbind nulls both
 * fields, detaches the listener and throws if it is called again.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class IdentifyNotificationActivity_ViewBinding implements Unbinder {
  private IdentifyNotificationActivity target;

  private View tvIdentifyNotificationFinishedView;

  public IdentifyNotificationActivity_ViewBinding(IdentifyNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentifyNotificationActivity_ViewBinding(final IdentifyNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The status label is only assigned, with no listener, because the activity only writes text
    // into it.
    target.mTvIdentifyNotificationStatus = Utils.findRequiredViewAsType(source, R.id.tv_identify_notification_status, "field 'mTvIdentifyNotificationStatus'", TextView.class);
    // The finish view is both a field and a click source, so it is fetched once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.tv_identify_notification_finished, "field 'mTvIdentifyNotificationFinished' and method 'getViewClick'");
    target.mTvIdentifyNotificationFinished = Utils.castView(view, R.id.tv_identify_notification_finished, "field 'mTvIdentifyNotificationFinished'", TextView.class);
    tvIdentifyNotificationFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy of the target lets its fields be cleared after the member is nulled.
    IdentifyNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIdentifyNotificationStatus = null;
    target.mTvIdentifyNotificationFinished = null;

    // Detaching the listener drops the anonymous listener that captured the activity.
    tvIdentifyNotificationFinishedView.setOnClickListener(null);
    tvIdentifyNotificationFinishedView = null;
  }
}
