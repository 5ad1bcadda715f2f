/*
 * Connects the member screen's layout views to fields of MemberActivity and wires two of those
 * views to the activity's onViewClicked handler. Each constructor looks up the views under a root
 * view and assigns them to the activity. The pay button and the user agreement view get debounced
 * click listeners. unbind later nulls every assigned field and removes both listeners. The binding
 * is meant to be built once, after the layout exists, and unbound at most once.
 */
package com.teldevo.kuaitao.module.vip.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaychan.library.view.RoundTextView;
import com.teldevo.kuaitao.R;

public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the bindings as already cleared.
   */
  private MemberActivity target;

  /**
   * Kept only so unbind can detach the click listener set on the pay button.
   */
  private View gotoPayView;

  /**
   * The user agreement view gets no field on the activity, so this reference is the only way
   * unbind can reach it.
   */
  private View userAgreementView;

  /**
   * Uses the window's decor view as the search root, so views are looked up across the whole
   * activity window; the content must already be set, or the first required lookup throws.
   */
  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is absent under source or has the
   * wrong view type, and the quoted field text names the culprit in the message.
   */
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    target.layout_member_top_01 = Utils.findRequiredViewAsType(source, R.id.layout_member_top_01, "field 'layout_member_top_01'", FrameLayout.class);
    target.mIvMenberTipsIcon_01 = Utils.findRequiredViewAsType(source, R.id.iv_menber_tips_icon_01, "field 'mIvMenberTipsIcon_01'", ImageView.class);
    target.mIvVipMenberTop_01 = Utils.findRequiredViewAsType(source, R.id.iv_vip_menber_top_01, "field 'mIvVipMenberTop_01'", ImageView.class);
    target.mTvMenberTips_01 = Utils.findRequiredViewAsType(source, R.id.tv_menber_tips_01, "field 'mTvMenberTips_01'", TextView.class);
    target.mLlVipMenberTop_01 = Utils.findRequiredViewAsType(source, R.id.ll_vip_menber_top_01, "field 'mLlVipMenberTop_01'", LinearLayout.class);
    target.mIvMenberHeadPortrait_01 = Utils.findRequiredViewAsType(source, R.id.iv_menber_head_portrait_01, "field 'mIvMenberHeadPortrait_01'", ImageView.class);
    target.mTvMenberShopName_01 = Utils.findRequiredViewAsType(source, R.id.tv_menber_shop_name_01, "field 'mTvMenberShopName_01'", TextView.class);
    target.mTvMenberDescribe_01 = Utils.findRequiredViewAsType(source, R.id.tv_menber_describe_01, "field 'mTvMenberDescribe_01'", TextView.class);
    target.mTvMemberDateTime_01 = Utils.findRequiredViewAsType(source, R.id.tv_member_date_time_01, "field 'mTvMemberDateTime_01'", TextView.class);
    target.layout_member_top_02 = Utils.findRequiredViewAsType(source, R.id.layout_member_top_02, "field 'layout_member_top_02'", FrameLayout.class);
    target.mIvMenberTipsIcon_02 = Utils.findRequiredViewAsType(source, R.id.iv_menber_tips_icon_02, "field 'mIvMenberTipsIcon_02'", ImageView.class);
    target.mIvVipMenberTop_02 = Utils.findRequiredViewAsType(source, R.id.iv_vip_menber_top_02, "field 'mIvVipMenberTop_02'", ImageView.class);
    target.mLlVipMenberTop_02 = Utils.findRequiredViewAsType(source, R.id.ll_vip_menber_top_02, "field 'mLlVipMenberTop_02'", LinearLayout.class);
    target.mIvMenberHeadPortrait_02 = Utils.findRequiredViewAsType(source, R.id.iv_menber_head_portrait_02, "field 'mIvMenberHeadPortrait_02'", ImageView.class);
    target.mTvMenberShopName_02 = Utils.findRequiredViewAsType(source, R.id.tv_menber_shop_name_02, "field 'mTvMenberShopName_02'", TextView.class);
    target.mTvMenberDescribe_02 = Utils.findRequiredViewAsType(source, R.id.tv_menber_describe_02, "field 'mTvMenberDescribe_02'", TextView.class);
    target.mTvMemberDateTime_02 = Utils.findRequiredViewAsType(source, R.id.tv_member_date_time_02, "field 'mTvMemberDateTime_02'", TextView.class);
    target.tv_menber_level_02 = Utils.findRequiredViewAsType(source, R.id.tv_menber_level_02, "field 'tv_menber_level_02'", TextView.class);
    target.tv_menber_title_time_tips_02 = Utils.findRequiredViewAsType(source, R.id.tv_menber_title_time_tips_02, "field 'tv_menber_title_time_tips_02'", TextView.class);
    target.tv_menber_title_day_tips_02 = Utils.findRequiredViewAsType(source, R.id.tv_menber_title_day_tips_02, "field 'tv_menber_title_day_tips_02'", RoundTextView.class);
    target.tv_menber_title_big_02 = Utils.findRequiredViewAsType(source, R.id.tv_menber_title_big_02, "field 'tv_menber_title_big_02'", TextView.class);
    target.mRvMemberServiceSelect = Utils.findRequiredViewAsType(source, R.id.rv_member_service_select, "field 'mRvMemberServiceSelect'", RecyclerView.class);
    target.mRvMemberAdvertisingPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_member_advertising_privilege, "field 'mRvMemberAdvertisingPrivilege'", RecyclerView.class);
    target.mRgMember = Utils.findRequiredViewAsType(source, R.id.rg_member, "field 'mRgMember'", RadioGroup.class);
    target.mRbMemberMarketing = Utils.findRequiredViewAsType(source, R.id.rb_member_marketing, "field 'mRbMemberMarketing'", RadioButton.class);
    target.mRbMemberService = Utils.findRequiredViewAsType(source, R.id.rb_member_service, "field 'mRbMemberService'", RadioButton.class);
    target.mRbMemberBrand = Utils.findRequiredViewAsType(source, R.id.rb_member_brand, "field 'mRbMemberBrand'", RadioButton.class);
    target.mTvFragmentCode = Utils.findRequiredViewAsType(source, R.id.tv_fragment_code, "field 'mTvFragmentCode'", TextView.class);
    // This id is both a field and a click target, so it is found once as a plain View and then
    // cast, letting the same instance serve both roles.
    view = Utils.findRequiredView(source, R.id.tv_member_goto_pay, "field 'mTvMemberGotoPay' and method 'onViewClicked'");
    target.mTvMemberGotoPay = Utils.castView(view, R.id.tv_member_goto_pay, "field 'mTvMemberGotoPay'", TextView.class);
    // Stored before the listener is attached so unbind can remove it later.
    gotoPayView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onViewClicked
    // once; the clicked view is passed through so the activity can tell the two sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRbtnMember = Utils.findRequiredViewAsType(source, R.id.rbtn_member, "field 'mRbtnMember'", RadioButton.class);
    target.tv_ad_title_name = Utils.findRequiredViewAsType(source, R.id.tv_ad_title_name, "field 'tv_ad_title_name'", TextView.class);
    // Only the click handler is bound here, so the view is never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_member_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the instance field can be cleared before the activity's fields
    // are nulled.
    MemberActivity target = this.target;
    // A second unbind fails fast instead of silently repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping views alive after unbinding; a later
    // access to any of them gives null.
    target.layout_member_top_01 = null;
    target.mIvMenberTipsIcon_01 = null;
    target.mIvVipMenberTop_01 = null;
    target.mTvMenberTips_01 = null;
    target.mLlVipMenberTop_01 = null;
    target.mIvMenberHeadPortrait_01 = null;
    target.mTvMenberShopName_01 = null;
    target.mTvMenberDescribe_01 = null;
    target.mTvMemberDateTime_01 = null;
    target.layout_member_top_02 = null;
    target.mIvMenberTipsIcon_02 = null;
    target.mIvVipMenberTop_02 = null;
    target.mLlVipMenberTop_02 = null;
    target.mIvMenberHeadPortrait_02 = null;
    target.mTvMenberShopName_02 = null;
    target.mTvMenberDescribe_02 = null;
    target.mTvMemberDateTime_02 = null;
    target.tv_menber_level_02 = null;
    target.tv_menber_title_time_tips_02 = null;
    target.tv_menber_title_day_tips_02 = null;
    target.tv_menber_title_big_02 = null;
    target.mRvMemberServiceSelect = null;
    target.mRvMemberAdvertisingPrivilege = null;
    target.mRgMember = null;
    target.mRbMemberMarketing = null;
    target.mRbMemberService = null;
    target.mRbMemberBrand = null;
    target.mTvFragmentCode = null;
    target.mTvMemberGotoPay = null;
    target.mRbtnMember = null;
    target.tv_ad_title_name = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    gotoPayView.setOnClickListener(null);
    gotoPayView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
