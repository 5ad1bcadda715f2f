/*
 * Binds the guide screen's pager, dot row and enter button from the layout. The button gets a
 * debounced listener that calls onClick on the activity. The button's view is kept so that unbind
 * can remove the listener. Unbind nulls the fields and throws if it is called twice.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  private View view2131296456;

  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidePageActivity_ViewBinding(final GuidePageActivity target, View source) {
    this.target = target;

    View view;
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    target.lltIndex = Utils.findRequiredViewAsType(source, R.id.llt_index, "field 'lltIndex'", LinearLayout.class);
    // Throws with this description if the layout has no enter button.
    view = Utils.findRequiredView(source, R.id.btn_splash, "field 'btnSplash' and method 'onClick'");
    target.btnSplash = Utils.castView(view, R.id.btn_splash, "field 'btnSplash'", TextView.class);
    view2131296456 = view;
    // Debouncing stops a quick double tap from calling onClick twice, which would launch the
    // splash screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GuidePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpViewPager = null;
    target.lltIndex = null;
    target.btnSplash = null;

    // Detaching the listener releases its reference to the activity.
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
