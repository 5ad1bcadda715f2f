/*
 * Connects the wallet activity's fields to views in its layout and routes clicks to its
 * onViewClicked, in ButterKnife's generated-binding form. The constructor looks up each required
 * view by id and casts it to the field's type. For the seven clickable views it also keeps a
 * reference and installs a debouncing listener. Lookups throw an exception naming the field when
 * an id is absent or the view has another type. unbind reverses all of this once, nulling the
 * activity's fields and detaching every listener.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActAccountBalance_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which marks the binding as cleared.
     */
    private ActAccountBalance target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after the activity's own
     * fields are nulled.
     */
    private View withdrawClickView;
    private View myBillClickView;
    private View rechargeClickView;
    private View incomeClickView;
    private View sendRedClickView;
    private View closeClickView;
    private View vipMemberClickView;

    /**
     * Binds against the whole window, so it must run after setContentView has installed the
     * layout.
     */
    public ActAccountBalance_ViewBinding(ActAccountBalance target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActAccountBalance_ViewBinding(final ActAccountBalance target, View source) {
        this.target = target;
        // Reused for each clickable view: found once, cast into the field, then kept for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.wallet_WithdrawTv, "field 'mWithdrawTV' and method 'onViewClicked'");
        target.mWithdrawTV = Utils.castView(view, R.id.wallet_WithdrawTv, "field 'mWithdrawTV'", TextView.class);
        withdrawClickView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables them, so a rapid double tap starts one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Display-only views are found and typed in one step and get no listener.
        target.mMoneyCountTV = Utils.findRequiredViewAsType(source, R.id.wallet_MoneyCountTv, "field 'mMoneyCountTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wallet_MyBillTv, "field 'mMyBillTV' and method 'onViewClicked'");
        target.mMyBillTV = Utils.castView(view, R.id.wallet_MyBillTv, "field 'mMyBillTV'", TextView.class);
        myBillClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Cast to TextView to match the field's declared type. A different widget under this id in
        // the layout makes castView throw.
        view = Utils.findRequiredView(source, R.id.walletRechargeTv, "field 'walletRechargeLL' and method 'onViewClicked'");
        target.walletRechargeLL = Utils.castView(view, R.id.walletRechargeTv, "field 'walletRechargeLL'", TextView.class);
        rechargeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.walletIncomeLL, "field 'walletIncomeLL' and method 'onViewClicked'");
        target.walletIncomeLL = Utils.castView(view, R.id.walletIncomeLL, "field 'walletIncomeLL'", LinearLayout.class);
        incomeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.walletSendRedLL, "field 'walletSendRedLL' and method 'onViewClicked'");
        target.walletSendRedLL = Utils.castView(view, R.id.walletSendRedLL, "field 'walletSendRedLL'", LinearLayout.class);
        sendRedClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The close image also routes to onViewClicked, which finishes the activity.
        view = Utils.findRequiredView(source, R.id.DialogPay_CloseIv, "field 'iv_close' and method 'onViewClicked'");
        target.iv_close = Utils.castView(view, R.id.DialogPay_CloseIv, "field 'iv_close'", ImageView.class);
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.HotBonusDay = Utils.findRequiredViewAsType(source, R.id.HotBonusDay, "field 'HotBonusDay'", TextView.class);
        target.register_tv_phone = Utils.findRequiredViewAsType(source, R.id.register_tv_phone, "field 'register_tv_phone'", TextView.class);

        // The VIP entry routes to the auth-status gate in onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_wallet_vip_member, "field 'mLlWalletVipMember' and method 'onViewClicked'");
        target.mLlWalletVipMember = Utils.castView(view, R.id.ll_wallet_vip_member, "field 'mLlWalletVipMember'", LinearLayout.class);
        vipMemberClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field first makes a second unbind throw instead of
        // running again.
        ActAccountBalance target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWithdrawTV = null;
        target.mMoneyCountTV = null;
        target.mMyBillTV = null;
        target.walletRechargeLL = null;
        target.walletIncomeLL = null;
        target.walletSendRedLL = null;
        target.iv_close = null;
        target.HotBonusDay = null;
        target.register_tv_phone = null;
        target.mLlWalletVipMember = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        withdrawClickView.setOnClickListener(null);
        withdrawClickView = null;
        myBillClickView.setOnClickListener(null);
        myBillClickView = null;
        rechargeClickView.setOnClickListener(null);
        rechargeClickView = null;
        incomeClickView.setOnClickListener(null);
        incomeClickView = null;
        sendRedClickView.setOnClickListener(null);
        sendRedClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        vipMemberClickView.setOnClickListener(null);
        vipMemberClickView = null;
    }
}
