/*
 * Connects all eighteen view fields of RedEnvelopesSendsuccessActivity to the views of its layout,
 * and routes clicks from three of them to the activity's getViewClick. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. A lookup
 * throws if an id is absent or the view has the wrong type. unbind reverses the work: it nulls
 * every field, detaches the three listeners and rejects a second call.
 */
package com.teldevo.kuaitao.module.bonusbuttom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.teldevo.kuaitao.R;

public class RedEnvelopesSendsuccessActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private RedEnvelopesSendsuccessActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View view2131297702;
    private View view2131296816;
    private View view2131296271;

    public RedEnvelopesSendsuccessActivity_ViewBinding(RedEnvelopesSendsuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners capture it.
     */
    public RedEnvelopesSendsuccessActivity_ViewBinding(final RedEnvelopesSendsuccessActivity target, View source) {
        this.target = target;

        target.mIvPayResultStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_result_status, "field 'mIvPayResultStatus'", ImageView.class);
        target.mTvPayResultStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_status, "field 'mTvPayResultStatus'", TextView.class);
        target.mTvPayResultMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_money, "field 'mTvPayResultMoney'", TextView.class);
        // Clickable views are first found as plain Views and then cast, because the plain View is
        // needed both for the field and for attaching the listener.
        view2131297702 = Utils.findRequiredView(source, R.id.tv_pay_result_operating, "field 'mTvPayResultOperating' and method 'getViewClick'");
        target.mTvPayResultOperating = Utils.castView(view2131297702, R.id.tv_pay_result_operating, "field 'mTvPayResultOperating'", TextView.class);
        // ButterKnife's debouncing listener drops a further click that arrives before the previous
        // one has been handled, so a quick double tap runs getViewClick once.
        view2131297702.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getViewClick(p0);
            }
        });
        target.mTvSendSuccessTotal = Utils.findRequiredViewAsType(source, R.id.tv_send_success_total, "field 'mTvSendSuccessTotal'", TextView.class);
        target.mTvSendSuccessFunction = Utils.findRequiredViewAsType(source, R.id.tv_send_success_function, "field 'mTvSendSuccessFunction'", TextView.class);
        target.mTvSendSuccessNicknamee = Utils.findRequiredViewAsType(source, R.id.tv_send_success_nicknamee, "field 'mTvSendSuccessNicknamee'", TextView.class);
        target.mTvSendSuccessDescribe = Utils.findRequiredViewAsType(source, R.id.tv_send_success_describe, "field 'mTvSendSuccessDescribe'", TextView.class);
        target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        target.mTvSendSuccesslimit = Utils.findRequiredViewAsType(source, R.id.tv_send_success_limit, "field 'mTvSendSuccesslimit'", CountdownView.class);
        target.mTvSendSuccessSendingTime = Utils.findRequiredViewAsType(source, R.id.tv_send_success_sending_time, "field 'mTvSendSuccessSendingTime'", TextView.class);
        // The save control is bound as a TextView, the type of the field it fills.
        view2131296816 = Utils.findRequiredView(source, R.id.iv_send_success_save, "field 'mIvSendSuccessSave' and method 'getViewClick'");
        target.mIvSendSuccessSave = Utils.castView(view2131296816, R.id.iv_send_success_save, "field 'mIvSendSuccessSave'", TextView.class);
        view2131296816.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getViewClick(p0);
            }
        });
        target.mLlSendSuccessRedEnvelopes = Utils.findRequiredViewAsType(source, R.id.ll_send_success_red_envelopes, "field 'mLlSendSuccessRedEnvelopes'", LinearLayout.class);
        target.mRlSendSuccessQrcode = Utils.findRequiredViewAsType(source, R.id.ll_send_success_qr_code, "field 'mRlSendSuccessQrcode'", LinearLayout.class);
        target.mTvRedEnvelopMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_envelop_money, "field 'mTvRedEnvelopMoney'", TextView.class);
        // The close icon shares getViewClick with the other two views. That method tells them
        // apart by id.
        view2131296271 = Utils.findRequiredView(source, R.id.DialogPay_CloseIv, "field 'mDialogPayCloseIv' and method 'getViewClick'");
        target.mDialogPayCloseIv = Utils.castView(view2131296271, R.id.DialogPay_CloseIv, "field 'mDialogPayCloseIv'", ImageView.class);
        view2131296271.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getViewClick(p0);
            }
        });
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mLlRedCenper = Utils.findRequiredViewAsType(source, R.id.ll_red_cenper, "field 'mLlRedCenper'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local, so the fields can still be cleared after this.target is
        // nulled.
        RedEnvelopesSendsuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPayResultStatus = null;
        target.mTvPayResultStatus = null;
        target.mTvPayResultMoney = null;
        target.mTvPayResultOperating = null;
        target.mTvSendSuccessTotal = null;
        target.mTvSendSuccessFunction = null;
        target.mTvSendSuccessNicknamee = null;
        target.mTvSendSuccessDescribe = null;
        target.mIvQrcode = null;
        target.mTvSendSuccesslimit = null;
        target.mTvSendSuccessSendingTime = null;
        target.mIvSendSuccessSave = null;
        target.mLlSendSuccessRedEnvelopes = null;
        target.mRlSendSuccessQrcode = null;
        target.mTvRedEnvelopMoney = null;
        target.mDialogPayCloseIv = null;
        target.mIvLogo = null;
        target.mLlRedCenper = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the released activity.
        view2131297702.setOnClickListener(null);
        view2131297702 = null;
        view2131296816.setOnClickListener(null);
        view2131296816 = null;
        view2131296271.setOnClickListener(null);
        view2131296271 = null;
    }
}
