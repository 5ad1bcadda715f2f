/*
 * Binds six views from the layout of RedEnvelopesSendSuccessNormberActivity into that activity's
 * fields through ButterKnife lookups, and unbind clears them again. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. A missing id or a
 * view of the wrong type makes a lookup throw.
 */
package com.teldevo.kuaitao.module.bonusbuttom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class RedEnvelopesSendSuccessNormberActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. Null afterwards marks this binding as spent.
     */
    private RedEnvelopesSendSuccessNormberActivity target;

    /**
     * Uses the whole window as the search root, so the same ids must not appear twice in the
     * activity's views.
     */
    public RedEnvelopesSendSuccessNormberActivity_ViewBinding(RedEnvelopesSendSuccessNormberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedEnvelopesSendSuccessNormberActivity_ViewBinding(RedEnvelopesSendSuccessNormberActivity target, View source) {
        this.target = target;

        // Each lookup puts the field name in its error message, so a failure names the field that
        // could not be bound.
        target.iv_payment_successful = Utils.findRequiredViewAsType(source, R.id.iv_payment_successful, "field 'iv_payment_successful'", ImageView.class);
        target.tv_payment_status = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'tv_payment_status'", TextView.class);
        target.act_pay_success_money = Utils.findRequiredViewAsType(source, R.id.act_pay_success_money, "field 'act_pay_success_money'", TextView.class);
        target.act_pay_success_complete = Utils.findRequiredViewAsType(source, R.id.act_pay_success_complete, "field 'act_pay_success_complete'", TextView.class);
        target.chargeTimeTV = Utils.findRequiredViewAsType(source, R.id.chargeTimeTV, "field 'chargeTimeTV'", TextView.class);
        target.act_pay_success_date = Utils.findRequiredViewAsType(source, R.id.act_pay_success_date, "field 'act_pay_success_date'", TextView.class);
    }

    @Override
    public void unbind() {
        RedEnvelopesSendSuccessNormberActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The cleared fields are not read again unless the activity is bound anew.
        target.iv_payment_successful = null;
        target.tv_payment_status = null;
        target.act_pay_success_money = null;
        target.act_pay_success_complete = null;
        target.chargeTimeTV = null;
        target.act_pay_success_date = null;
    }
}
