/*
 * Generated ButterKnife binding for CommitAuthInfoActivity. It fills the activity's four label
 * fields and the confirm button from the layout, and it routes confirm clicks to the activity's
 * onClick. unbind clears the fields and detaches the listener, and it can succeed only once per
 * binding.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class CommitAuthInfoActivity_ViewBinding implements Unbinder {
  private CommitAuthInfoActivity target;

  private View btnSureSubmitView;

  public CommitAuthInfoActivity_ViewBinding(CommitAuthInfoActivity target) {
    // The decor view is used as the root, so the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CommitAuthInfoActivity_ViewBinding(final CommitAuthInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvSubjectNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_subject_name_label, "field 'tvSubjectNameLabel'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_subject_type, "field 'tvSubjectType'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The button is found once and used both for the field and the click handler, and the failure
    // message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_sure_submit, "field 'btnSureSubmit' and method 'onClick'");
    target.btnSureSubmit = Utils.castView(view, R.id.btn_sure_submit, "field 'btnSureSubmit'", TextView.class);
    // A reference to the view is kept so that unbind can remove the listener later.
    btnSureSubmitView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, which limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommitAuthInfoActivity target = this.target;
    // A second unbind sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectNameLabel = null;
    target.tvSubjectName = null;
    target.tvSubjectType = null;
    target.tvDesc = null;
    target.btnSureSubmit = null;

    // The listener is detached so the view no longer holds the anonymous listener, which captured
    // the target.
    btnSureSubmitView.setOnClickListener(null);
    btnSureSubmitView = null;
  }
}
