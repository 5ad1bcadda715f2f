/*
 * Looks up every view that the manager identity editing screen uses inside a given root view,
 * stores each one in a field of the target activity, and routes clicks from the interactive ones
 * to that activity's single onClick method. Construction performs all lookups and listener wiring
 * at once, so the layout must already be in place when it runs. The binder keeps the activity and
 * each clickable view in its own fields, because unbind needs them to null out the activity's view
 * fields and detach every click listener it attached. Calls must go construct first, then unbind
 * exactly once.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

/**
 * Binder for one ManagerIdenEditActivity: a second bind needs a new instance, since unbind empties
 * this one for good.
 */
public class ManagerIdenEditActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which checks it to refuse a second call and then
     * sets it to null.
     */
    private ManagerIdenEditActivity target;

    /**
     * Each viewNNN field holds a view that received a click listener, kept only so unbind can
     * remove that listener; the field order here differs from the order the constructor assigns
     * them.
     */
    private View view2131296446;
    private View view2131296454;
    private View view2131296889;
    private View view2131296687;
    private View view2131296890;
    private View view2131297266;
    private View view2131297260;
    private View view2131297267;
    private View view2131297832;
    private View view2131297621;
    private View view2131296684;
    private View view2131296686;
    private View view2131296685;
    private View view2131296895;
    private View view2131296887;
    private View view2131297833;
    private View view2131297783;

    /**
     * Uses the window's decor view as the search root so lookups cover the whole activity window;
     * the content view must already be set, or the required lookups throw.
     */
    public ManagerIdenEditActivity_ViewBinding(ManagerIdenEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each view is fetched from source, cast to the declared widget type and written to the
     * target's field; a missing id or a type mismatch throws, and the description string names the
     * field in the error.
     */
    public ManagerIdenEditActivity_ViewBinding(final ManagerIdenEditActivity target, View source) {
        this.target = target;

        // Reused scratch reference for every view that is both stored in a field and given a click
        // listener.
        View view;
        // Plain field binding: lookup and cast in one call, with no listener.
        target.tvAuthTypeMissive = Utils.findRequiredViewAsType(source, R.id.tv_auth_type_missive, "field 'tvAuthTypeMissive'", TextView.class);
        // Clickable views are fetched as a plain View first, so the same reference can be cast
        // into the field, kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onClick'");
        target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", TextView.class);
        // Without this reference unbind could not detach the listener below.
        view2131296446 = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables, so a fast
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view in this binder calls the same target.onClick with the
                // clicked view, so that method must tell the views apart, for example by id.
                target.onClick(clicked);
            }
        });
        // Same pattern: field, stored reference and a listener that forwards to onClick.
        view = Utils.findRequiredView(source, R.id.btn_see_temple, "field 'btnSeeTemple' and method 'onClick'");
        target.btnSeeTemple = Utils.castView(view, R.id.btn_see_temple, "field 'btnSeeTemple'", TextView.class);
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvMissiveTip = Utils.findRequiredViewAsType(source, R.id.tv_missive_tip, "field 'tvMissiveTip'", TextView.class);
        // The image view itself is the click target here, not a surrounding container.
        view = Utils.findRequiredView(source, R.id.iv_add_missive, "field 'ivAddMissive' and method 'onClick'");
        target.ivAddMissive = Utils.castView(view, R.id.iv_add_missive, "field 'ivAddMissive'", ImageView.class);
        view2131296687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvChoiceCity = Utils.findRequiredViewAsType(source, R.id.tv_choice_city, "field 'tvChoiceCity'", TextView.class);
        // For city and industry the whole row layout takes the click, while the tvChoice text
        // views beside them are bound without listeners.
        view = Utils.findRequiredView(source, R.id.ll_choice_city, "field 'llChoiceCity' and method 'onClick'");
        target.llChoiceCity = Utils.castView(view, R.id.ll_choice_city, "field 'llChoiceCity'", LinearLayout.class);
        view2131296889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvChoiceIndustry = Utils.findRequiredViewAsType(source, R.id.tv_choice_industry, "field 'tvChoiceIndustry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_choice_industry, "field 'llChoiceIndustry' and method 'onClick'");
        target.llChoiceIndustry = Utils.castView(view, R.id.ll_choice_industry, "field 'llChoiceIndustry'", LinearLayout.class);
        view2131296890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Company name and credit code are plain edit fields with no listener.
        target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edtCompanyName'", EditText.class);
        target.edtCreditCode = Utils.findRequiredViewAsType(source, R.id.edt_credit_code, "field 'edtCreditCode'", EditText.class);
        // Although the field name has an edt prefix, the code binds it as a TextView and gives it
        // a click listener instead of text input.
        view = Utils.findRequiredView(source, R.id.tv_valid_until, "field 'edtValidUntil' and method 'onClick'");
        target.edtValidUntil = Utils.castView(view, R.id.tv_valid_until, "field 'edtValidUntil'", TextView.class);
        view2131297832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Legal person name, phone and code fields bind as EditText; only the get-code text view
        // below takes clicks.
        target.edtLegalName = Utils.findRequiredViewAsType(source, R.id.edt_legal_name, "field 'edtLegalName'", EditText.class);
        target.edtLegalPhone = Utils.findRequiredViewAsType(source, R.id.edt_legal_phone, "field 'edtLegalPhone'", EditText.class);
        target.edtLegalPhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_legal_phone_code, "field 'edtLegalPhoneCode'", EditText.class);
        // Forwards to the same onClick as every other clickable view here.
        view = Utils.findRequiredView(source, R.id.tv_legal_getCode, "field 'tvLegalGetCode' and method 'onClick'");
        target.tvLegalGetCode = Utils.castView(view, R.id.tv_legal_getCode, "field 'tvLegalGetCode'", TextView.class);
        view2131297621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Title and tip texts are only stored for later updates; no listener.
        target.tvAuthorizationTitle = Utils.findRequiredViewAsType(source, R.id.tv_authorization_title, "field 'tvAuthorizationTitle'", TextView.class);
        target.tvAuthorizationTip = Utils.findRequiredViewAsType(source, R.id.tv_authorization_tip, "field 'tvAuthorizationTip'", TextView.class);
        // Three image views in a row (authorization, commitment letter, brand) each get their own
        // listener and stored reference.
        view = Utils.findRequiredView(source, R.id.iv_add_authorization, "field 'ivAddAuthorization' and method 'onClick'");
        target.ivAddAuthorization = Utils.castView(view, R.id.iv_add_authorization, "field 'ivAddAuthorization'", ImageView.class);
        view2131296684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_commitment_letter, "field 'ivAddCommitmentLetter' and method 'onClick'");
        target.ivAddCommitmentLetter = Utils.castView(view, R.id.iv_add_commitment_letter, "field 'ivAddCommitmentLetter'", ImageView.class);
        view2131296686 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_brand, "field 'ivAddBrand' and method 'onClick'");
        target.ivAddBrand = Utils.castView(view, R.id.iv_add_brand, "field 'ivAddBrand'", ImageView.class);
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Bound as a RelativeLayout despite the ll prefix, and with no listener.
        target.llAddBrand = Utils.findRequiredViewAsType(source, R.id.ll_add_brand, "field 'llAddBrand'", RelativeLayout.class);
        target.ivCustom = Utils.findRequiredViewAsType(source, R.id.iv_custom, "field 'ivCustom'", ImageView.class);
        // The custom-name and brand-name rows take clicks as whole layouts; the ivCustom and
        // ivBrand image views inside them are only stored.
        view = Utils.findRequiredView(source, R.id.ll_custom_name, "field 'llCustomName' and method 'onClick'");
        target.llCustomName = Utils.castView(view, R.id.ll_custom_name, "field 'llCustomName'", LinearLayout.class);
        view2131296895 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_brand_name, "field 'llBrandName' and method 'onClick'");
        target.llBrandName = Utils.castView(view, R.id.ll_brand_name, "field 'llBrandName'", LinearLayout.class);
        view2131296887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Six edit fields for certification and personal data, none with listeners.
        target.edtCertificationName = Utils.findRequiredViewAsType(source, R.id.edt_certification_name, "field 'edtCertificationName'", EditText.class);
        target.edtCertificationMessage = Utils.findRequiredViewAsType(source, R.id.edt_certification_message, "field 'edtCertificationMessage'", EditText.class);
        target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
        target.edtIdentifyNumber = Utils.findRequiredViewAsType(source, R.id.edt_identify_number, "field 'edtIdentifyNumber'", EditText.class);
        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
        target.edtVerifyNumber = Utils.findRequiredViewAsType(source, R.id.edt_verify_number, "field 'edtVerifyNumber'", EditText.class);
        // The only clickable view in the personal data block.
        view = Utils.findRequiredView(source, R.id.tv_verify_number_getting, "field 'tvVerifyNumberGetting' and method 'onClick'");
        target.tvVerifyNumberGetting = Utils.castView(view, R.id.tv_verify_number_getting, "field 'tvVerifyNumberGetting'", TextView.class);
        view2131297833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Each of the front, back and hold-card groups binds an image and a text view without
        // listeners, then makes the surrounding RelativeLayout the click target.
        target.ivFrontUpload = Utils.findRequiredViewAsType(source, R.id.iv_front_upload, "field 'ivFrontUpload'", ImageView.class);
        target.tvFrontUpload = Utils.findRequiredViewAsType(source, R.id.tv_front_upload, "field 'tvFrontUpload'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rly_front_upload, "field 'rlyFrontUpload' and method 'onClick'");
        target.rlyFrontUpload = Utils.castView(view, R.id.rly_front_upload, "field 'rlyFrontUpload'", RelativeLayout.class);
        view2131297266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivBackUpload = Utils.findRequiredViewAsType(source, R.id.iv_back_upload, "field 'ivBackUpload'", ImageView.class);
        target.tvBackUpload = Utils.findRequiredViewAsType(source, R.id.tv_back_upload, "field 'tvBackUpload'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rly_back_upload, "field 'rlyBackUpload' and method 'onClick'");
        target.rlyBackUpload = Utils.castView(view, R.id.rly_back_upload, "field 'rlyBackUpload'", RelativeLayout.class);
        view2131297260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivHoldCard = Utils.findRequiredViewAsType(source, R.id.iv_hold_card, "field 'ivHoldCard'", ImageView.class);
        target.tvHoldCard = Utils.findRequiredViewAsType(source, R.id.tv_hold_card, "field 'tvHoldCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rly_hold_card, "field 'rlyHoldCard' and method 'onClick'");
        target.rlyHoldCard = Utils.castView(view, R.id.rly_hold_card, "field 'rlyHoldCard'", RelativeLayout.class);
        view2131297267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The submit view forwards to the same onClick, so submission also passes through the
        // shared handler.
        view = Utils.findRequiredView(source, R.id.tv_submit_apply, "field 'tvSubmitApply' and method 'onClick'");
        target.tvSubmitApply = Utils.castView(view, R.id.tv_submit_apply, "field 'tvSubmitApply'", TextView.class);
        view2131297783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The two section containers, the agreement checkbox and its text are bound last with no
        // listeners; no click on the checkbox reaches onClick through this binder.
        target.mLlCompanyInformationModule = Utils.findRequiredViewAsType(source, R.id.ll_company_information_module, "field 'mLlCompanyInformationModule'", LinearLayout.class);
        target.mLlManagerIdenInfo = Utils.findRequiredViewAsType(source, R.id.ll_manager_iden_info, "field 'mLlManagerIdenInfo'", LinearLayout.class);
        target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
        target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    }

    /**
     * Reverses the constructor: the activity's view fields go back to null, then each stored
     * clickable view loses its listener and its reference.
     */
    @Override
    public void unbind() {
        ManagerIdenEditActivity target = this.target;
        // A second unbind, or one after a failed clear, throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so the binder no longer refers to the activity once this
        // returns.
        this.target = null;

        // After this block, code in the activity that reads these fields gets null instead of
        // views from the old layout.
        target.tvAuthTypeMissive = null;
        target.btnDownload = null;
        target.btnSeeTemple = null;
        target.tvMissiveTip = null;
        target.ivAddMissive = null;
        target.tvChoiceCity = null;
        target.llChoiceCity = null;
        target.tvChoiceIndustry = null;
        target.llChoiceIndustry = null;
        target.edtCompanyName = null;
        target.edtCreditCode = null;
        target.edtValidUntil = null;
        target.edtLegalName = null;
        target.edtLegalPhone = null;
        target.edtLegalPhoneCode = null;
        target.tvLegalGetCode = null;
        target.tvAuthorizationTitle = null;
        target.tvAuthorizationTip = null;
        target.ivAddAuthorization = null;
        target.ivAddCommitmentLetter = null;
        target.ivAddBrand = null;
        target.llAddBrand = null;
        target.ivCustom = null;
        target.llCustomName = null;
        target.ivBrand = null;
        target.llBrandName = null;
        target.edtCertificationName = null;
        target.edtCertificationMessage = null;
        target.edtRealName = null;
        target.edtIdentifyNumber = null;
        target.edtPhoneNumber = null;
        target.edtVerifyNumber = null;
        target.tvVerifyNumberGetting = null;
        target.ivFrontUpload = null;
        target.tvFrontUpload = null;
        target.rlyFrontUpload = null;
        target.ivBackUpload = null;
        target.tvBackUpload = null;
        target.rlyBackUpload = null;
        target.ivHoldCard = null;
        target.tvHoldCard = null;
        target.rlyHoldCard = null;
        target.tvSubmitApply = null;
        target.mLlCompanyInformationModule = null;
        target.mLlManagerIdenInfo = null;
        target.cb_agreement = null;
        target.tv_agreement = null;

        // The anonymous listeners capture the target activity, so setting them to null removes the
        // last link from these views back to the activity through this binder.
        view2131296446.setOnClickListener(null);
        view2131296446 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;
        view2131296687.setOnClickListener(null);
        view2131296687 = null;
        view2131296889.setOnClickListener(null);
        view2131296889 = null;
        view2131296890.setOnClickListener(null);
        view2131296890 = null;
        view2131297832.setOnClickListener(null);
        view2131297832 = null;
        view2131297621.setOnClickListener(null);
        view2131297621 = null;
        view2131296684.setOnClickListener(null);
        view2131296684 = null;
        view2131296686.setOnClickListener(null);
        view2131296686 = null;
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
        view2131296895.setOnClickListener(null);
        view2131296895 = null;
        view2131296887.setOnClickListener(null);
        view2131296887 = null;
        view2131297833.setOnClickListener(null);
        view2131297833 = null;
        view2131297266.setOnClickListener(null);
        view2131297266 = null;
        view2131297260.setOnClickListener(null);
        view2131297260 = null;
        view2131297267.setOnClickListener(null);
        view2131297267 = null;
        view2131297783.setOnClickListener(null);
        // All 17 stored view references are released, matching the 17 assigned in the constructor.
        view2131297783 = null;
    }
}
