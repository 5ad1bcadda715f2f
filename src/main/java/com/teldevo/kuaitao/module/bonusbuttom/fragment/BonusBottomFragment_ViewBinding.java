package com.teldevo.kuaitao.module.bonusbuttom.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

/**
 * Binds the views of BonusBottomFragment and routes the close, send, type, red, address, time and
 * rules clicks to onViewClicked.
 */
public class BonusBottomFragment_ViewBinding implements Unbinder {
  private BonusBottomFragment target;

  private View bonusTypeTvView;
  private View timeTvView;
  private View addressTvView;
  private View redTvView;
  private View tvSetRulesView;
  private View ivBonusBottonCloseView;
  private View sendBtnView;

  /**
   * Every lookup is a required one, so a layout missing any id throws here. The error names the
   * quoted field or method.
   */
  public BonusBottomFragment_ViewBinding(final BonusBottomFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are also kept in their own field so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.bonusBottom_BonusTypeTv, "field 'mBonusTypeTv' and method 'onViewClicked'");
    target.mBonusTypeTv = Utils.castView(view, R.id.bonusBottom_BonusTypeTv, "field 'mBonusTypeTv'", TextView.class);
    bonusTypeTvView = view;
    // DebouncingOnClickListener drops repeat taps until the next main-thread frame. Its enabled
    // flag is shared by every such listener, so one tap counts across all these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the single handler has to tell the source apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bonusBottom_TimeTv, "field 'mTimeTv' and method 'onViewClicked'");
    target.mTimeTv = Utils.castView(view, R.id.bonusBottom_TimeTv, "field 'mTimeTv'", TextView.class);
    timeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler; they are only found and cast.
    target.mMsgEt = Utils.findRequiredViewAsType(source, R.id.bonusBottom_MsgEt, "field 'mMsgEt'", EditText.class);
    target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.bonusBottom_AmountEt, "field 'mAmountEt'", EditText.class);
    target.mNumEt = Utils.findRequiredViewAsType(source, R.id.bonusBottom_NumEt, "field 'mNumEt'", EditText.class);
    target.mSingleTotalTv = Utils.findRequiredViewAsType(source, R.id.bonusBottom_SingleTotalTv, "field 'mSingleTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bonusBottom_AddressTv, "field 'mAddressTv' and method 'onViewClicked'");
    target.mAddressTv = Utils.castView(view, R.id.bonusBottom_AddressTv, "field 'mAddressTv'", TextView.class);
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bonusBottom_RedTv, "field 'mRedTv' and method 'onViewClicked'");
    target.mRedTv = Utils.castView(view, R.id.bonusBottom_RedTv, "field 'mRedTv'", TextView.class);
    redTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFocusCb = Utils.findRequiredViewAsType(source, R.id.bonusBottom_FocusCb, "field 'mFocusCb'", CheckBox.class);
    target.llt_content = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'llt_content'", LinearLayout.class);
    target.llt_history_des = Utils.findRequiredViewAsType(source, R.id.llt_history_des, "field 'llt_history_des'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_set_rules, "field 'mTvSetRules' and method 'onViewClicked'");
    target.mTvSetRules = Utils.castView(view, R.id.tv_set_rules, "field 'mTvSetRules'", TextView.class);
    tvSetRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSetEnvelopesCover = Utils.findRequiredViewAsType(source, R.id.tv_set_envelopes_cover, "field 'mTvSetEnvelopesCover'", TextView.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    target.v_del = Utils.findRequiredViewAsType(source, R.id.v_del, "field 'v_del'", RelativeLayout.class);
    // Close and send get no field, only a click route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_bonus_botton_close, "method 'onViewClicked'");
    ivBonusBottonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bonusBottom_SendBtn, "method 'onViewClicked'");
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Valid once per binding. A second call throws.
   */
  @Override
  public void unbind() {
    BonusBottomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails fast instead of nulling fields twice.
    this.target = null;

    target.mBonusTypeTv = null;
    target.mTimeTv = null;
    target.mMsgEt = null;
    target.mAmountEt = null;
    target.mNumEt = null;
    target.mSingleTotalTv = null;
    target.mAddressTv = null;
    target.mRedTv = null;
    target.mFocusCb = null;
    target.llt_content = null;
    target.llt_history_des = null;
    target.mTvSetRules = null;
    target.mTvSetEnvelopesCover = null;
    target.tv_focus = null;
    target.v_del = null;

    // The anonymous listeners capture target. Removing them keeps detached views from holding the
    // fragment.
    bonusTypeTvView.setOnClickListener(null);
    bonusTypeTvView = null;
    timeTvView.setOnClickListener(null);
    timeTvView = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    redTvView.setOnClickListener(null);
    redTvView = null;
    tvSetRulesView.setOnClickListener(null);
    tvSetRulesView = null;
    ivBonusBottonCloseView.setOnClickListener(null);
    ivBonusBottonCloseView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
