/*
 * Connects AuthServiceDescActivity's view fields to the views in its layout and routes taps on the
 * template, agreement and next-step views to its onClick. Each field is looked up by ID in the
 * source view and fails if the view is absent or of the wrong type. The three clickable views are
 * also kept in fields here so that unbind can later detach their listeners. unbind nulls every
 * field on the target as well as this object's reference to it, and a second call throws.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myview.banner.ImageCycleView;

public class AuthServiceDescActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the marker that bindings were already cleared.
     */
    private AuthServiceDescActivity target;

    /**
     * These hold the tv_load_temp, tv_to_agreement and btn_finish views in that order, so unbind
     * can remove the listeners set on them.
     */
    private View view2131297625;
    private View view2131297803;
    private View view2131296447;

    public AuthServiceDescActivity_ViewBinding(AuthServiceDescActivity target) {
        // When only an activity is given, its window's decor view serves as the root to search for
        // views.
        this(target, target.getWindow().getDecorView());
    }

    public AuthServiceDescActivity_ViewBinding(final AuthServiceDescActivity target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of another class, fails here with an exception naming the field
        // rather than leaving the field null.
        target.banner_root_layout = Utils.findRequiredViewAsType(source, R.id.banner_root_layout, "field 'banner_root_layout'", FrameLayout.class);
        target.mImageCycleView = Utils.findRequiredViewAsType(source, R.id.mImageCycleView, "field 'mImageCycleView'", ImageCycleView.class);
        target.rbtHouseholds = Utils.findRequiredViewAsType(source, R.id.rbt_households, "field 'rbtHouseholds'", RadioButton.class);
        target.rbtEnterprise = Utils.findRequiredViewAsType(source, R.id.rbt_enterprise, "field 'rbtEnterprise'", RadioButton.class);
        target.rgIdenAuth = Utils.findRequiredViewAsType(source, R.id.rg_iden_auth, "field 'rgIdenAuth'", RadioGroup.class);
        target.tvAuthMissive = Utils.findRequiredViewAsType(source, R.id.tv_auth_missive, "field 'tvAuthMissive'", TextView.class);
        // Looked up as a plain View first, since the same reference is kept for unbind and given a
        // listener, and only then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_load_temp, "field 'tvLoadTemp' and method 'onClick'");
        target.tvLoadTemp = Utils.castView(view, R.id.tv_load_temp, "field 'tvLoadTemp'", TextView.class);
        view2131297625 = view;
        // The debouncing listener drops taps that follow too closely on a previous one, then
        // forwards to target.onClick, whose switch on the view ID picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlDown = Utils.findRequiredViewAsType(source, R.id.rl_down, "field 'rlDown'", RelativeLayout.class);
        target.tvAuditService = Utils.findRequiredViewAsType(source, R.id.tv_audit_service, "field 'tvAuditService'", TextView.class);
        target.tvAuditServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_audit_service_money, "field 'tvAuditServiceMoney'", TextView.class);
        target.rlAuditService = Utils.findRequiredViewAsType(source, R.id.rl_audit_service, "field 'rlAuditService'", RelativeLayout.class);
        target.tvCompanyTip = Utils.findRequiredViewAsType(source, R.id.tv_company_tip, "field 'tvCompanyTip'", TextView.class);
        target.tvAfterCertification = Utils.findRequiredViewAsType(source, R.id.tv_after_certification, "field 'tvAfterCertification'", TextView.class);
        target.rlAfterCertification = Utils.findRequiredViewAsType(source, R.id.rl_after_certification, "field 'rlAfterCertification'", RelativeLayout.class);
        target.tvBlueV = Utils.findRequiredViewAsType(source, R.id.tv_blue_v, "field 'tvBlueV'", TextView.class);
        target.tvMarchentMessage = Utils.findRequiredViewAsType(source, R.id.tv_marchent_message, "field 'tvMarchentMessage'", TextView.class);
        target.llExpediency = Utils.findRequiredViewAsType(source, R.id.ll_expediency, "field 'llExpediency'", LinearLayout.class);
        target.cbtCheck = Utils.findRequiredViewAsType(source, R.id.cbt_check, "field 'cbtCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_agreement, "field 'tvToAgreement' and method 'onClick'");
        target.tvToAgreement = Utils.castView(view, R.id.tv_to_agreement, "field 'tvToAgreement'", TextView.class);
        view2131297803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
        view2131296447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuthServiceDescActivity target = this.target;
        // Rejects a second unbind, because target is cleared right after this check and any later
        // call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.banner_root_layout = null;
        target.mImageCycleView = null;
        target.rbtHouseholds = null;
        target.rbtEnterprise = null;
        target.rgIdenAuth = null;
        target.tvAuthMissive = null;
        target.tvLoadTemp = null;
        target.rlDown = null;
        target.tvAuditService = null;
        target.tvAuditServiceMoney = null;
        target.rlAuditService = null;
        target.tvCompanyTip = null;
        target.tvAfterCertification = null;
        target.rlAfterCertification = null;
        target.tvBlueV = null;
        target.tvMarchentMessage = null;
        target.llExpediency = null;
        target.cbtCheck = null;
        target.tvToAgreement = null;
        target.llProtocol = null;
        target.btnFinish = null;

        // Removing the listeners drops the views' references to the anonymous listeners, each of
        // which captures the target.
        view2131297625.setOnClickListener(null);
        view2131297625 = null;
        view2131297803.setOnClickListener(null);
        view2131297803 = null;
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
    }
}
