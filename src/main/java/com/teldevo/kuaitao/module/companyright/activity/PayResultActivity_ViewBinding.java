/*
 * Binds PayResultActivity's eight view fields from a root view and routes clicks on the operating
 * button to getViewClick. The constructor fills the fields and keeps the clickable view so unbind
 * can detach its listener. unbind nulls every field and may run only once.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

/**
 * ButterKnife
 */

public class PayResultActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private PayResultActivity target;

    /**
     * Kept apart from the target's field because unbind removes the listener after that field is
     * already nulled.
     */
    private View operatingView;

    public PayResultActivity_ViewBinding(PayResultActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a wrong view class throws, and the message
        // carries the quoted field name.
        target.mIvPayResultStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_result_status, "field 'mIvPayResultStatus'", ImageView.class);
        target.mTvPayResultStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_status, "field 'mTvPayResultStatus'", TextView.class);
        target.mTvPayResultMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_money, "field 'mTvPayResultMoney'", TextView.class);
        // Fetched as a plain View first so the same reference can take the click listener and then
        // be cast into the field.
        view = Utils.findRequiredView(source, R.id.tv_pay_result_operating, "field 'mTvPayResultOperating' and method 'getViewClick'");
        target.mTvPayResultOperating = Utils.castView(view, R.id.tv_pay_result_operating, "field 'mTvPayResultOperating'", TextView.class);
        operatingView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap cannot
        // finish the screen or start the follow-up activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getViewClick(p0);
            }
        });
        target.tv_open_member_vip_success = Utils.findRequiredViewAsType(source, R.id.tv_open_member_vip_success, "field 'tv_open_member_vip_success'", TextView.class);
        target.layout_open_member_success = Utils.findRequiredViewAsType(source, R.id.layout_open_member_success, "field 'layout_open_member_success'", LinearLayout.class);
        target.tv_open_member_vip_time_01 = Utils.findRequiredViewAsType(source, R.id.tv_open_member_vip_time_01, "field 'tv_open_member_vip_time_01'", TextView.class);
        target.tv_open_member_vip_time_02 = Utils.findRequiredViewAsType(source, R.id.tv_open_member_vip_time_02, "field 'tv_open_member_vip_time_02'", TextView.class);
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        // A second unbind throws instead of running on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPayResultStatus = null;
        target.mTvPayResultStatus = null;
        target.mTvPayResultMoney = null;
        target.mTvPayResultOperating = null;
        target.tv_open_member_vip_success = null;
        target.layout_open_member_success = null;
        target.tv_open_member_vip_time_01 = null;
        target.tv_open_member_vip_time_02 = null;

        // Detaching the listener drops the anonymous listener's captured reference to the
        // activity.
        operatingView.setOnClickListener(null);
        operatingView = null;
    }
}
