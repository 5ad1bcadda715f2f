/*
 * Looks up the activity's views in a root view, stores them in the activity's fields and routes
 * taps on four of them to the activity's single onViewClicked handler. The constructor must run
 * before unbind. Unbind releases every reference and may be called only once.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null value marks bindings that
   * are already released.
   */
  private PersonalInfoActivity target;

  /**
   * Each of these four fields keeps a view that has a click listener, so unbind can detach the
   * listener later.
   */
  private View view2131297049;

  private View view2131297119;

  private View view2131297124;

  private View view2131297125;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the message names both the field and the click
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.main_UserIconIv, "field 'mMainUserIconIv' and method 'onViewClicked'");
    // Checks the found view against ImageView and fails with the field name if the type differs.
    target.mMainUserIconIv = Utils.castView(view, R.id.main_UserIconIv, "field 'mMainUserIconIv'", ImageView.class);
    view2131297049 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so onViewClicked must tell them apart
        // by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in one call and are not kept by this class.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.personal_edit_name, "field 'mEditName'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.personal_edit_password, "field 'mEditPassword'", EditText.class);
    target.mBirthdayNext = Utils.findRequiredViewAsType(source, R.id.personal_Birthday_next, "field 'mBirthdayNext'", ImageView.class);
    target.mCityNext = Utils.findRequiredViewAsType(source, R.id.personal_city_next, "field 'mCityNext'", ImageView.class);
    target.mIntroduceEt = Utils.findRequiredViewAsType(source, R.id.personal_IntroduceEt, "field 'mIntroduceEt'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.personal_BirthdayTv, "field 'mBirthdayTv'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.personal_CityTv, "field 'mCityTv'", TextView.class);
    // The birthday row is bound the same way as the icon and sends its taps to the shared handler.
    view = Utils.findRequiredView(source, R.id.personal_BirthdayRl, "field 'mBirthdayRl' and method 'onViewClicked'");
    target.mBirthdayRl = Utils.castView(view, R.id.personal_BirthdayRl, "field 'mBirthdayRl'", RelativeLayout.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_LocationRl, "field 'mLocationRl' and method 'onViewClicked'");
    target.mLocationRl = Utils.castView(view, R.id.personal_LocationRl, "field 'mLocationRl'", RelativeLayout.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mManRbt = Utils.findRequiredViewAsType(source, R.id.person_ManRbt, "field 'mManRbt'", RadioButton.class);
    target.mWomenRbt = Utils.findRequiredViewAsType(source, R.id.person_WomenRbt, "field 'mWomenRbt'", RadioButton.class);
    target.mRaGroup = Utils.findRequiredViewAsType(source, R.id.person_RaGroup, "field 'mRaGroup'", RadioGroup.class);
    // The start button is the last of the four clickable views wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.personal_bt_start, "field 'personalBtStart' and method 'onViewClicked'");
    target.personalBtStart = Utils.castView(view, R.id.personal_bt_start, "field 'personalBtStart'", Button.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field in the activity is set back to null, so it no longer holds views after
    // unbinding.
    target.mMainUserIconIv = null;
    target.mEditName = null;
    target.mEditPassword = null;
    target.mBirthdayNext = null;
    target.mCityNext = null;
    target.mIntroduceEt = null;
    target.text = null;
    target.mBirthdayTv = null;
    target.text2 = null;
    target.mCityTv = null;
    target.mBirthdayRl = null;
    target.mLocationRl = null;
    target.mManRbt = null;
    target.mWomenRbt = null;
    target.mRaGroup = null;
    target.personalBtStart = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
  }
}
