/*
 * Looks up the activity's views by id under a root view, stores them in its fields, and sends
 * clicks on four of them to getViewClick; unbind undoes all of this. The one-argument constructor
 * uses the window's decor view as that root. Each required lookup fails with the quoted field
 * description when the view is missing or has the wrong type. The four clickable views are kept in
 * fields so that unbind can remove their listeners. unbind may run only once.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ManagerAuthIdenActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ManagerAuthIdenActivity target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View ivIdentifyAddView;

  private View llyIdentifyLicenseView;

  private View tvIdentifyNextView;

  private View btnSeeTempleView;

  public ManagerAuthIdenActivity_ViewBinding(ManagerAuthIdenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerAuthIdenActivity_ViewBinding(final ManagerAuthIdenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class,
    // and the message names the field.
    target.mIvIdentifyLicense = Utils.findRequiredViewAsType(source, R.id.iv_identify_license, "field 'mIvIdentifyLicense'", ImageView.class);
    target.mTvIdentifyNote = Utils.findRequiredViewAsType(source, R.id.tv_identify_note, "field 'mTvIdentifyNote'", TextView.class);
    View view;
    // Looking up and casting in two steps keeps the untyped view at hand so it can also be given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_identify_add, "field 'mIvIdentifyAdd' and method 'getViewClick'");
    target.mIvIdentifyAdd = Utils.castView(view, R.id.iv_identify_add, "field 'mIvIdentifyAdd'", ImageView.class);
    ivIdentifyAddView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so rapid
    // repeated taps reach getViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_identify_license, "field 'mLlyIdentifyLicense' and method 'getViewClick'");
    target.mLlyIdentifyLicense = Utils.castView(view, R.id.lly_identify_license, "field 'mLlyIdentifyLicense'", LinearLayout.class);
    llyIdentifyLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getViewClick(p0);
      }
    });
    target.mTvIdentifyLicenseNone = Utils.findRequiredViewAsType(source, R.id.tv_identify_license_none, "field 'mTvIdentifyLicenseNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_identify_next, "field 'mTvIdentifyNext' and method 'getViewClick'");
    target.mTvIdentifyNext = Utils.castView(view, R.id.tv_identify_next, "field 'mTvIdentifyNext'", TextView.class);
    tvIdentifyNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getViewClick(p0);
      }
    });
    // These have no listeners here; the activity sets the radio group's change listener itself.
    target.rbtSale = Utils.findRequiredViewAsType(source, R.id.rbt_sale, "field 'rbtSale'", RadioButton.class);
    target.rbtEnterprise = Utils.findRequiredViewAsType(source, R.id.rbt_enterprise, "field 'rbtEnterprise'", RadioButton.class);
    target.rgAuthType = Utils.findRequiredViewAsType(source, R.id.rg_auth_type, "field 'rgAuthType'", RadioGroup.class);
    target.tvIdenLabel = Utils.findRequiredViewAsType(source, R.id.tv_iden_label, "field 'tvIdenLabel'", TextView.class);
    target.tvIdenLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_iden_label2, "field 'tvIdenLabel2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_see_temple, "field 'btnSeeTemple' and method 'getViewClick'");
    target.btnSeeTemple = Utils.castView(view, R.id.btn_see_temple, "field 'btnSeeTemple'", TextView.class);
    btnSeeTempleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerAuthIdenActivity target = this.target;
    // A second unbind throws instead of working on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIdentifyLicense = null;
    target.mTvIdentifyNote = null;
    target.mIvIdentifyAdd = null;
    target.mLlyIdentifyLicense = null;
    target.mTvIdentifyLicenseNone = null;
    target.mTvIdentifyNext = null;
    target.rbtSale = null;
    target.rbtEnterprise = null;
    target.rgAuthType = null;
    target.tvIdenLabel = null;
    target.tvIdenLabel2 = null;
    target.btnSeeTemple = null;

    // Removing the listeners drops the references from the views back to the activity.
    ivIdentifyAddView.setOnClickListener(null);
    ivIdentifyAddView = null;
    llyIdentifyLicenseView.setOnClickListener(null);
    llyIdentifyLicenseView = null;
    tvIdentifyNextView.setOnClickListener(null);
    tvIdentifyNextView = null;
    btnSeeTempleView.setOnClickListener(null);
    btnSeeTempleView = null;
  }
}
