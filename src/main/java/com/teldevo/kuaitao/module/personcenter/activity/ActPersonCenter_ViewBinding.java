/*
 * Wires the views of an ActPersonCenter layout into the activity's fields and sends clicks on five
 * of them to target.onViewClicked; unbind undoes both. The constructor looks up each view by id,
 * casts it to its field type, and keeps the five clickable views in their own fields so unbind can
 * later detach their listeners. The instance shares the target activity with those listeners until
 * unbind runs. Build the binding first and call unbind at most once, since a second call throws.
 */
package com.teldevo.kuaitao.module.personcenter.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActPersonCenter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private ActPersonCenter target;

  /**
   * Each of the five view fields holds a view that got a click listener in the constructor, kept
   * only so unbind can remove that listener.
   */
  private View view2131230937;

  private View view2131231028;

  private View view2131231039;

  private View view2131231092;

  private View view2131230923;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public ActPersonCenter_ViewBinding(ActPersonCenter target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActPersonCenter_ViewBinding(final ActPersonCenter target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // The view is found once, then cast for the field, stored for unbind and given a listener, so
    // field and listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.leftIV, "field 'leftIV' and method 'onViewClicked'");
    target.leftIV = Utils.castView(view, R.id.leftIV, "field 'leftIV'", ImageView.class);
    view2131231028 = view;
    // DebouncingOnClickListener filters quick repeated clicks before calling doClick; all five
    // listeners call the same onViewClicked, which has to tell the views apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletAvatarIV = Utils.findRequiredViewAsType(source, R.id.wallet_AvatarIv, "field 'walletAvatarIV'", ImageView.class);
    target.sexFlagIV = Utils.findRequiredViewAsType(source, R.id.sexFlagIV, "field 'sexFlagIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.editIV, "field 'editIV' and method 'onViewClicked'");
    target.editIV = Utils.castView(view, R.id.editIV, "field 'editIV'", ImageView.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
    target.signInfoTV = Utils.findRequiredViewAsType(source, R.id.signInfoTV, "field 'signInfoTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bonusDetail_FocusCb, "field 'bonusDetail_FocusCb' and method 'onViewClicked'");
    target.bonusDetail_FocusCb = Utils.castView(view, R.id.bonusDetail_FocusCb, "field 'bonusDetail_FocusCb'", TextView.class);
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightIV, "field 'rightIV' and method 'onViewClicked'");
    target.rightIV = Utils.castView(view, R.id.rightIV, "field 'rightIV'", ImageView.class);
    view2131231092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_userCover, "field 'iv_userCover' and method 'onViewClicked'");
    target.iv_userCover = Utils.castView(view, R.id.iv_userCover, "field 'iv_userCover'", ImageView.class);
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlt_content = Utils.findRequiredViewAsType(source, R.id.rlt_content, "field 'rlt_content'", RelativeLayout.class);
    target.mLlAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_authentication, "field 'mLlAuthentication'", LinearLayout.class);
    target.mIvAuthenticationIcon = Utils.findRequiredViewAsType(source, R.id.iv_authentication_icon, "field 'mIvAuthenticationIcon'", ImageView.class);
    target.mTvAuthenticationText = Utils.findRequiredViewAsType(source, R.id.tv_authentication_text, "field 'mTvAuthenticationText'", TextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.nsvPersonCenter = Utils.findRequiredViewAsType(source, R.id.nsv_person_center, "field 'nsvPersonCenter'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before the rest of the work, so a second
    // unbind call reaches the throw instead of clearing again.
    ActPersonCenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer holds its views after unbinding.
    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.leftIV = null;
    target.walletAvatarIV = null;
    target.sexFlagIV = null;
    target.editIV = null;
    target.userNameTV = null;
    target.signInfoTV = null;
    target.bonusDetail_FocusCb = null;
    target.rightIV = null;
    target.iv_userCover = null;
    target.rlt_content = null;
    target.mLlAuthentication = null;
    target.mIvAuthenticationIcon = null;
    target.mTvAuthenticationText = null;
    target.mTvFansNum = null;
    target.nsvPersonCenter = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable.
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231092.setOnClickListener(null);
    view2131231092 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
  }
}
