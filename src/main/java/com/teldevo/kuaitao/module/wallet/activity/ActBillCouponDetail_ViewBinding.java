/*
 * Looks up the four views of the coupon detail screen by id in the window's decor view and stores
 * them in the activity's fields. It throws if one is missing or has the wrong type, and it
 * installs no click listeners. unbind clears the fields once and throws if called again.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActBillCouponDetail_ViewBinding implements Unbinder {
    private ActBillCouponDetail target;

    /**
     * Must run after setContentView, since the views are found in the decor view.
     */
    public ActBillCouponDetail_ViewBinding(ActBillCouponDetail target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActBillCouponDetail_ViewBinding(ActBillCouponDetail target, View source) {
        this.target = target;

        target.walletAvatarIV = Utils.findRequiredViewAsType(source, R.id.wallet_AvatarIv, "field 'walletAvatarIV'", ImageView.class);
        target.userNameTV = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_name, "field 'userNameTV'", TextView.class);
        target.mTvBillDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail_price, "field 'mTvBillDetailPrice'", TextView.class);
        target.mLlBillDetailContent = Utils.findRequiredViewAsType(source, R.id.ll_bill_detail_content, "field 'mLlBillDetailContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActBillCouponDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.walletAvatarIV = null;
        target.userNameTV = null;
        target.mTvBillDetailPrice = null;
        target.mLlBillDetailContent = null;
    }
}
