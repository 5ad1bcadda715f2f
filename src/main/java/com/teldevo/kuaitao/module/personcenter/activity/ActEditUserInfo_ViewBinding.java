/*
 * Connects ActEditUserInfo to its layout views: each field is looked up by id in a source view and
 * cast to its type, and the five clickable views get debouncing listeners that all forward to
 * onViewClicked. The binder keeps the target and those five views so unbind can clear the fields
 * and detach the listeners. Construct it after the layout is in place, and call unbind at most
 * once.
 */
package com.teldevo.kuaitao.module.personcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

/**
 * Every lookup is required, so a missing or mistyped view makes construction fail instead of
 * leaving a null field.
 */
public class ActEditUserInfo_ViewBinding implements Unbinder {
    private ActEditUserInfo target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View view2131297049;
    private View view2131297623;
    private View view2131297304;
    private View view2131297302;
    private View view2131297744;

    public ActEditUserInfo_ViewBinding(ActEditUserInfo target) {
        // Uses the window decor view as the lookup root, so any view in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public ActEditUserInfo_ViewBinding(final ActEditUserInfo target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and shows up in the error raised when
        // the view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.main_UserIconIv, "field 'mainUserIconIV' and method 'onViewClicked'");
        target.mainUserIconIV = Utils.castView(view, R.id.main_UserIconIv, "field 'mainUserIconIV'", ImageView.class);
        view2131297049 = view;
        // DebouncingOnClickListener drops clicks that follow an accepted one too closely, so
        // onViewClicked sees a rapid double tap once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_login_account = Utils.findRequiredViewAsType(source, R.id.tv_login_account, "field 'tv_login_account'", TextView.class);
        target.nameET = Utils.findRequiredViewAsType(source, R.id.personal_edit_name, "field 'nameET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_lianwo_number, "field 'tv_lianwo_number' and method 'onViewClicked'");
        target.tv_lianwo_number = Utils.castView(view, R.id.tv_lianwo_number, "field 'tv_lianwo_number'", TextView.class);
        view2131297623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.signInfoET = Utils.findRequiredViewAsType(source, R.id.signInfoET, "field 'signInfoET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.selectTimeLL, "field 'selectTimeLL' and method 'onViewClicked'");
        target.selectTimeLL = Utils.castView(view, R.id.selectTimeLL, "field 'selectTimeLL'", LinearLayout.class);
        view2131297304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.selectTimeTV = Utils.findRequiredViewAsType(source, R.id.selectTimeTV, "field 'selectTimeTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.selectCityTV, "field 'selectCityTV' and method 'onViewClicked'");
        target.selectCityTV = Utils.castView(view, R.id.selectCityTV, "field 'selectCityTV'", TextView.class);
        view2131297302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.selectSexLL = Utils.findRequiredViewAsType(source, R.id.selectSexLL, "field 'selectSexLL'", LinearLayout.class);
        target.mRaGroup = Utils.findRequiredViewAsType(source, R.id.person_RaGroup, "field 'mRaGroup'", RadioGroup.class);
        target.mManRbt = Utils.findRequiredViewAsType(source, R.id.person_ManRbt, "field 'mManRbt'", RadioButton.class);
        target.mWomenRbt = Utils.findRequiredViewAsType(source, R.id.person_WomenRbt, "field 'mWomenRbt'", RadioButton.class);
        target.emailTv = Utils.findRequiredViewAsType(source, R.id.emailTv, "field 'emailTv'", TextView.class);
        target.phoneNumberTV = Utils.findRequiredViewAsType(source, R.id.phoneNumberTV, "field 'phoneNumberTV'", TextView.class);
        // tv_save has no field on the target; only its click is wired.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view2131297744 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActEditUserInfo target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainUserIconIV = null;
        target.tv_login_account = null;
        target.nameET = null;
        target.tv_lianwo_number = null;
        target.signInfoET = null;
        target.selectTimeLL = null;
        target.selectTimeTV = null;
        target.selectCityTV = null;
        target.selectSexLL = null;
        target.mRaGroup = null;
        target.mManRbt = null;
        target.mWomenRbt = null;
        target.emailTv = null;
        target.phoneNumberTV = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        view2131297049.setOnClickListener(null);
        view2131297049 = null;
        view2131297623.setOnClickListener(null);
        view2131297623 = null;
        view2131297304.setOnClickListener(null);
        view2131297304 = null;
        view2131297302.setOnClickListener(null);
        view2131297302 = null;
        view2131297744.setOnClickListener(null);
        view2131297744 = null;
    }
}
