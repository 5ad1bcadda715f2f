package com.teldevo.kuaitao.module.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.widget.MeasureDrawerLayout;

/**
 * Binds MainActivity's views. Every lookup is required, so a missing id or wrong view type in the
 * layout throws while this is constructed.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131296651;

  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_FrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.main_MonResRb, "field 'mMonResRb' and method 'onViewClicked'");
    target.mMonResRb = Utils.castView(view, R.id.main_MonResRb, "field 'mMonResRb'", RadioButton.class);
    // Kept so unbind can detach the click listener, whose anonymous class holds a reference to
    // target.
    view2131296651 = view;
    // Only mMonResRb gets a click handler here; clicks go through the debouncing listener to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDiscoverRb = Utils.findRequiredViewAsType(source, R.id.main_DiscoverRb, "field 'mDiscoverRb'", RadioButton.class);
    target.mBottomBonusFl = Utils.findRequiredViewAsType(source, R.id.main_BottomBonusFl, "field 'mBottomBonusFl'", FrameLayout.class);
    target.mDrawerLeftFl = Utils.findRequiredViewAsType(source, R.id.main_DrawerLeftFl, "field 'mDrawerLeftFl'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_DrawerLayout, "field 'mDrawerLayout'", MeasureDrawerLayout.class);
    target.maMainTabCy = Utils.findRequiredViewAsType(source, R.id.main_tab_cy, "field 'maMainTabCy'", RadioButton.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.main_Group, "field 'mGroup'", RadioGroup.class);
    target.mSearchRb = Utils.findRequiredViewAsType(source, R.id.main_SearchRb, "field 'mSearchRb'", RadioButton.class);
    target.mRlTitleMain = Utils.findRequiredViewAsType(source, R.id.main_rl_title_main, "field 'mRlTitleMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, so call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mMonResRb = null;
    target.mDiscoverRb = null;
    target.mBottomBonusFl = null;
    target.mDrawerLeftFl = null;
    target.mDrawerLayout = null;
    target.maMainTabCy = null;
    target.mGroup = null;
    target.mSearchRb = null;
    target.mRlTitleMain = null;

    // Clearing the listener drops the last reference this binding's listener holds to the
    // activity.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
  }
}
