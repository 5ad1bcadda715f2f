/*
 * Binds PayingActivity's seven view fields and sends clicks from both method rows and the confirm
 * button to the one getViewClick, which tells them apart by id. The three clickable views are kept
 * in their own fields so unbind can remove their listeners after nulling the activity's fields.
 * unbind may run only once.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

/**
 * ButterKnife
 */

public class PayingActivity_ViewBinding implements Unbinder {
    private PayingActivity target;

    /**
     * rowView is the first row, rowView1 the second and confirmView the confirm button; each holds
     * a listener that captures target.
     */
    private View rowView;
    private View rowView1;
    private View confirmView;

    public PayingActivity_ViewBinding(PayingActivity target) {
        // Needs the layout already inflated, since the lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PayingActivity_ViewBinding(final PayingActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required and typed, so a layout that lacks one of these ids or uses
        // another view class fails here, with the field named in the exception.
        target.mTvPayingMoney = Utils.findRequiredViewAsType(source, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
        target.mTvPayingZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_paying_zhifubao, "field 'mTvPayingZhifubao'", TextView.class);
        target.mIvPayingZhifubaoEnable = Utils.findRequiredViewAsType(source, R.id.iv_paying_zhifubao_enable, "field 'mIvPayingZhifubaoEnable'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rly_paying_zhifubao, "field 'mRlyPayingZhifubao' and method 'getViewClick'");
        target.mRlyPayingZhifubao = Utils.castView(view, R.id.rly_paying_zhifubao, "field 'mRlyPayingZhifubao'", RelativeLayout.class);
        rowView = view;
        // Listeners debounce rapid repeat clicks. This matters most for confirm, since each
        // accepted click asks the presenter for a new payment order.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getViewClick(p0);
            }
        });
        target.mIvPayingWechatEnable = Utils.findRequiredViewAsType(source, R.id.iv_paying_wechat_enable, "field 'mIvPayingWechatEnable'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rly_paying_wechat, "field 'mRlyPayingWechat' and method 'getViewClick'");
        target.mRlyPayingWechat = Utils.castView(view, R.id.rly_paying_wechat, "field 'mRlyPayingWechat'", RelativeLayout.class);
        rowView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paying_confirm, "field 'mTvPayingConfirm' and method 'getViewClick'");
        target.mTvPayingConfirm = Utils.castView(view, R.id.tv_paying_confirm, "field 'mTvPayingConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayingActivity target = this.target;
        // Throws on a second call rather than touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPayingMoney = null;
        target.mTvPayingZhifubao = null;
        target.mIvPayingZhifubaoEnable = null;
        target.mRlyPayingZhifubao = null;
        target.mIvPayingWechatEnable = null;
        target.mRlyPayingWechat = null;
        target.mTvPayingConfirm = null;

        // Listeners are removed after the target's fields are nulled, which is why the clickable
        // views were kept in fields of this class.
        rowView.setOnClickListener(null);
        rowView = null;
        rowView1.setOnClickListener(null);
        rowView1 = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
