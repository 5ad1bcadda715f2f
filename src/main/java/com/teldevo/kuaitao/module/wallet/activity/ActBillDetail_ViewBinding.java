/*
 * Looks up the five views ActBillDetail needs by id under a root view and assigns them to its
 * fields, failing if any is missing or of the wrong type; unbind clears them again.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActBillDetail_ViewBinding implements Unbinder {
  private ActBillDetail target;

  public ActBillDetail_ViewBinding(ActBillDetail target) {
    // Defaults the root to the window's decor view, so the activity's layout must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ActBillDetail_ViewBinding(ActBillDetail target, View source) {
    this.target = target;

    target.walletAvatarIV = Utils.findRequiredViewAsType(source, R.id.wallet_AvatarIv, "field 'walletAvatarIV'", ImageView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_name, "field 'userNameTV'", TextView.class);
    target.mTvBillDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_price, "field 'mTvBillDetailPrice'", TextView.class);
    target.mLlBillDetailContent = Utils.findRequiredViewAsType(source, R.id.ll_bill_detail_content, "field 'mLlBillDetailContent'", LinearLayout.class);
    target.mLlBillDetailBusiness = Utils.findRequiredViewAsType(source, R.id.ll_bill_detail_business, "field 'mLlBillDetailBusiness'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActBillDetail target = this.target;
    // A second unbind throws; the target is dropped first so the fields are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletAvatarIV = null;
    target.userNameTV = null;
    target.mTvBillDetailPrice = null;
    target.mLlBillDetailContent = null;
    target.mLlBillDetailBusiness = null;
  }
}
