/*
 * Wires the welcome screen's widgets from its layout into the activity fields and attaches
 * debounced click listeners that forward to onViewClicked. It keeps the clickable views so that
 * unbind can detach their listeners. Unbind clears the activity fields and may be called only
 * once.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActNewUserWelcomeToLianwo_ViewBinding implements Unbinder {
  private ActNewUserWelcomeToLianwo target;

  private View view2131297803;

  private View view2131297669;

  private View view2131297856;

  public ActNewUserWelcomeToLianwo_ViewBinding(ActNewUserWelcomeToLianwo target) {
    // Uses the window's decor view as the search root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActNewUserWelcomeToLianwo_ViewBinding(final ActNewUserWelcomeToLianwo target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the field and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_to_agreement, "field 'tv_to_agreement' and method 'onViewClicked'");
    target.tv_to_agreement = Utils.castView(view, R.id.tv_to_agreement, "field 'tv_to_agreement'", TextView.class);
    view2131297803 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view2131297669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_click_acknowledge, "field 'v_click_acknowledge' and method 'onViewClicked'");
    target.v_click_acknowledge = Utils.castView(view, R.id.v_click_acknowledge, "field 'v_click_acknowledge'", LinearLayout.class);
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tick icon is bound as a field only, with no click listener; taps are handled by the row
    // that contains it.
    target.iv_click_acknowledge = Utils.findRequiredViewAsType(source, R.id.iv_click_acknowledge, "field 'iv_click_acknowledge'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActNewUserWelcomeToLianwo target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_to_agreement = null;
    target.tv_next = null;
    target.v_click_acknowledge = null;
    target.iv_click_acknowledge = null;

    // Removing the listeners drops their references to the activity, which keeps it from being
    // held after unbind.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297669.setOnClickListener(null);
    view2131297669 = null;
    view2131297856.setOnClickListener(null);
    view2131297856 = null;
  }
}
