/*
 * Connects ActBonusDetail's view fields to views found under a root view, and sends clicks on four
 * of them to the activity's onViewClicked(View). The constructor looks up each view by resource id
 * and assigns it to the matching field on the activity. For the clickable views it also keeps its
 * own reference (viewFocusCb, viewReturnMain, viewBack, viewReturnShare), so unbind can later
 * detach their listeners. unbind may run only once: it clears every field it set on the activity
 * and then removes each click listener.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActBonusDetail_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written here; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ActBonusDetail target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners, because unbind nulls
   * the activity's own fields before it detaches the listeners.
   */
  private View viewFocusCb;

  private View viewReturnMain;

  private View viewBack;

  private View viewReturnShare;

  public ActBonusDetail_ViewBinding(ActBonusDetail target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // layout can be found; the layout must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ActBonusDetail_ViewBinding(final ActBonusDetail target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the quoted field if the id is missing
    // under source, and the AsType form also checks the class. One missing view aborts the rest of
    // the binding, while fields assigned before it stay set.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mUserIconIv = Utils.findRequiredViewAsType(source, R.id.bonusDetail_UserIconIv, "field 'mUserIconIv'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.bonusDetail_UserNameTv, "field 'mUserNameTv'", TextView.class);
    target.mSnatchTagTv = Utils.findRequiredViewAsType(source, R.id.bonusDetail_snatchTagTv, "field 'mSnatchTagTv'", TextView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.mRemainBonusTv = Utils.findRequiredViewAsType(source, R.id.bonusDetail_RemainBonusTv, "field 'mRemainBonusTv'", TextView.class);
    target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.bonusDetail_MsgTv, "field 'mMsgTv'", TextView.class);
    target.mBonusNumGoTv = Utils.findRequiredViewAsType(source, R.id.bonusDetail_BonusNumGoTv, "field 'mBonusNumGoTv'", TextView.class);
    target.mBonusNumRemainTv = Utils.findRequiredViewAsType(source, R.id.bonusDetail_BonusNumRemainTv, "field 'mBonusNumRemainTv'", TextView.class);
    target.mRemainBonusRl = Utils.findRequiredViewAsType(source, R.id.bonusDetail_RemainBonusRl, "field 'mRemainBonusRl'", RelativeLayout.class);
    // A clickable view is looked up as a plain View and then cast, so the same object is stored
    // both on the activity and in viewFocusCb for unbind.
    view = Utils.findRequiredView(source, R.id.bonusDetail_FocusCb, "field 'bonusDetail_FocusCb' and method 'onViewClicked'");
    target.bonusDetail_FocusCb = Utils.castView(view, R.id.bonusDetail_FocusCb, "field 'bonusDetail_FocusCb'", TextView.class);
    viewFocusCb = view;
    // All four listeners pass the clicked view to the same target.onViewClicked(View), which must
    // tell them apart by id; DebouncingOnClickListener filters rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_chai = Utils.findRequiredViewAsType(source, R.id.iv_chai, "field 'iv_chai'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_return_main, "field 'v_return_main' and method 'onViewClicked'");
    target.v_return_main = Utils.castView(view, R.id.v_return_main, "field 'v_return_main'", LinearLayout.class);
    viewReturnMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title_TvTitle = Utils.findRequiredViewAsType(source, R.id.title_TvTitle, "field 'title_TvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_back, "field 'v_back' and method 'onViewClicked'");
    target.v_back = Utils.castView(view, R.id.v_back, "field 'v_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlt_im_is_master = Utils.findRequiredViewAsType(source, R.id.rlt_im_is_master, "field 'rlt_im_is_master'", RelativeLayout.class);
    target.rlt_get_it = Utils.findRequiredViewAsType(source, R.id.rlt_get_it, "field 'rlt_get_it'", RelativeLayout.class);
    target.tv_get_it_money = Utils.findRequiredViewAsType(source, R.id.tv_get_it_money, "field 'tv_get_it_money'", TextView.class);
    target.tv_get_it_money_desc = Utils.findRequiredViewAsType(source, R.id.tv_get_it_money_desc, "field 'tv_get_it_money_desc'", TextView.class);
    target.bonusDetail_BonusAmountTv = Utils.findRequiredViewAsType(source, R.id.bonusDetail_BonusAmountTv, "field 'bonusDetail_BonusAmountTv'", TextView.class);
    target.bonusDetail_BonusNumTv = Utils.findRequiredViewAsType(source, R.id.bonusDetail_BonusNumTv, "field 'bonusDetail_BonusNumTv'", TextView.class);
    target.toolbarContentView = Utils.findRequiredViewAsType(source, R.id.title_bar_contentView, "field 'toolbarContentView'", FrameLayout.class);
    // These two are bound as plain View with no type check, so any widget class in the layout is
    // accepted.
    target.v_is_qrcode = Utils.findRequiredView(source, R.id.v_is_qrcode, "field 'v_is_qrcode'");
    target.bous_detail_view = Utils.findRequiredView(source, R.id.bous_detail_view, "field 'bous_detail_view'");
    view = Utils.findRequiredView(source, R.id.v_return_share, "field 'v_return_share' and method 'onViewClicked'");
    target.v_return_share = Utils.castView(view, R.id.v_return_share, "field 'v_return_share'", LinearLayout.class);
    viewReturnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled at once; a second unbind then sees null and throws.
    ActBonusDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so any code reading these fields after
    // unbinding gets null.
    target.mRecyclerView = null;
    target.mUserIconIv = null;
    target.mUserNameTv = null;
    target.mSnatchTagTv = null;
    target.textview = null;
    target.mRemainBonusTv = null;
    target.mMsgTv = null;
    target.mBonusNumGoTv = null;
    target.mBonusNumRemainTv = null;
    target.mRemainBonusRl = null;
    target.bonusDetail_FocusCb = null;
    target.iv_chai = null;
    target.v_return_main = null;
    target.title_TvTitle = null;
    target.v_back = null;
    target.rlt_im_is_master = null;
    target.rlt_get_it = null;
    target.tv_get_it_money = null;
    target.tv_get_it_money_desc = null;
    target.bonusDetail_BonusAmountTv = null;
    target.bonusDetail_BonusNumTv = null;
    target.toolbarContentView = null;
    target.v_is_qrcode = null;
    target.bous_detail_view = null;
    target.v_return_share = null;

    // Each anonymous listener holds the activity through the captured target, so detaching it
    // stops the views from keeping the activity reachable.
    viewFocusCb.setOnClickListener(null);
    viewFocusCb = null;
    viewReturnMain.setOnClickListener(null);
    viewReturnMain = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReturnShare.setOnClickListener(null);
    viewReturnShare = null;
  }
}
