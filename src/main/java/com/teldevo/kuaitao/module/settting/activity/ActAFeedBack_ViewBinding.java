/*
 * Connects ActAFeedBack's view fields to the views in its layout and routes clicks on the send
 * button to onViewClicked. The constructor looks up each id in the source view and throws if a
 * view is missing or has the wrong type. unbind reverses every assignment so the activity holds no
 * view references. It may run only once; the target field doubles as the flag that shows it
 * already has.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActAFeedBack_ViewBinding implements Unbinder {
  private ActAFeedBack target;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  private View tvSendClickView;

  public ActAFeedBack_ViewBinding(ActAFeedBack target) {
    // Without an explicit root, lookups search the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ActAFeedBack_ViewBinding(final ActAFeedBack target, View source) {
    this.target = target;

    target.feedBackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedBackEdit'", EditText.class);
    target.textCountTv = Utils.findRequiredViewAsType(source, R.id.text_count_tv, "field 'textCountTv'", TextView.class);
    target.feedbackEditView = Utils.findRequiredView(source, R.id.feedback_edit_View, "field 'feedbackEditView'");
    target.feedbackSuccessView = Utils.findRequiredView(source, R.id.feedback_success_view, "field 'feedbackSuccessView'");
    View view;
    // One lookup serves both the tvSend field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClickView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a quick double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.tv_feedback_title, "field 'mTvFeedbackTitle'", TextView.class);
    target.mTvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'mTvFeedbackContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ActAFeedBack target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedBackEdit = null;
    target.textCountTv = null;
    target.feedbackEditView = null;
    target.feedbackSuccessView = null;
    target.tvSend = null;
    target.mTvFeedbackTitle = null;
    target.mTvFeedbackContent = null;

    // Clearing the listener stops the button from holding the anonymous class that references the
    // activity.
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
  }
}
