/*
 * Wires the views of a FinancialDetailsActivity layout into the activity's fields and sends taps
 * on nine of them to the activity's click handlers. The constructor looks up each view by resource
 * id under a root view, casts it to the field's type and assigns it to the activity. Each
 * clickable view is also kept in one of this object's own fields so its listener can be removed
 * later. Every listener is a DebouncingOnClickListener that suppresses rapid repeat clicks and
 * forwards the tapped view to onViewClick or onViewClicked. unbind reverses all of this once and
 * throws if called again.
 */
package com.teldevo.kuaitao.module.moneyres.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myview.banner.ImageCycleView;

public class FinancialDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which treats null as proof that it already ran
     * and throws IllegalStateException on a second call.
     */
    private FinancialDetailsActivity target;

    /**
     * These view fields exist only so unbind can detach the click listeners. Each is assigned next
     * to its listener in the constructor and set to null after the listener is removed.
     */
    private View view2131297015;
    private View view2131297016;
    private View view2131297017;
    private View view2131297027;
    private View view2131296421;
    private View view2131297858;
    private View view2131296427;
    private View view2131297772;
    private View view2131297262;

    /**
     * Binds against the activity's window decor view, so the content view must already be set, or
     * the required lookups find nothing and throw.
     */
    public FinancialDetailsActivity_ViewBinding(FinancialDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds fields in a fixed sequence. A missing id or a view of the wrong type makes the Utils
     * call throw with the quoted field description, and any fields bound before that point stay
     * assigned.
     */
    public FinancialDetailsActivity_ViewBinding(final FinancialDetailsActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a cast activity field and a stored reference for
        // its listener.
        View view;
        target.tenantUserName = Utils.findRequiredViewAsType(source, R.id.activity_finacial_details_tenant_username, "field 'tenantUserName'", TextView.class);
        target.banner_root_layout = Utils.findRequiredViewAsType(source, R.id.banner_root_layout, "field 'banner_root_layout'", FrameLayout.class);
        target.mImageCycleView = Utils.findRequiredViewAsType(source, R.id.mImageCycleView, "field 'mImageCycleView'", ImageCycleView.class);
        // Clickable views are first found untyped so the same View can go into the listener field
        // and, after a cast, into the activity field. The description names both the field and the
        // handler for error messages.
        view = Utils.findRequiredView(source, R.id.lly_financial_details_generalize_01, "field 'mLlyFinancialDetailsGeneralize_01' and method 'onViewClick'");
        target.mLlyFinancialDetailsGeneralize_01 = Utils.castView(view, R.id.lly_financial_details_generalize_01, "field 'mLlyFinancialDetailsGeneralize_01'", LinearLayout.class);
        view2131297015 = view;
        // Passes the tapped View itself, so one onViewClick shared by several views receives which
        // one was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.generalizeTital_01 = Utils.findRequiredViewAsType(source, R.id.finacial_details_generalize_tital_01, "field 'generalizeTital_01'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_financial_details_generalize_02, "field 'mLlyFinancialDetailsGeneralize_02' and method 'onViewClick'");
        target.mLlyFinancialDetailsGeneralize_02 = Utils.castView(view, R.id.lly_financial_details_generalize_02, "field 'mLlyFinancialDetailsGeneralize_02'", LinearLayout.class);
        view2131297016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.generalizeTital_02 = Utils.findRequiredViewAsType(source, R.id.finacial_details_generalize_tital_02, "field 'generalizeTital_02'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_financial_details_generalize_03, "field 'mLlyFinancialDetailsGeneralize_03' and method 'onViewClick'");
        target.mLlyFinancialDetailsGeneralize_03 = Utils.castView(view, R.id.lly_financial_details_generalize_03, "field 'mLlyFinancialDetailsGeneralize_03'", LinearLayout.class);
        view2131297017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.generalizeTital_03 = Utils.findRequiredViewAsType(source, R.id.finacial_details_generalize_tital_03, "field 'generalizeTital_03'", TextView.class);
        target.discountAmount = Utils.findRequiredViewAsType(source, R.id.financial_details_discount_amount, "field 'discountAmount'", TextView.class);
        // This view, bonusDetail_FocusCb and bonusDetail_UserIconIv call onViewClicked, while the
        // generalize rows, v_cyxq, location_icon and rlyFinancialFollow call onViewClick. Each id
        // must be handled in the method it is wired to here.
        view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tvSignIn' and method 'onViewClicked'");
        target.tvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
        view2131297772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.serviceConditions = Utils.findRequiredViewAsType(source, R.id.financial_details_service_conditions, "field 'serviceConditions'", TextView.class);
        target.financialDetailsBusinessAddress = Utils.findRequiredViewAsType(source, R.id.financial_details_business_address, "field 'financialDetailsBusinessAddress'", TextView.class);
        target.AvailableTime = Utils.findRequiredViewAsType(source, R.id.financial_details_available_time, "field 'AvailableTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v_cyxq, "field 'v_cyxq' and method 'onViewClick'");
        target.v_cyxq = Utils.castView(view, R.id.v_cyxq, "field 'v_cyxq'", LinearLayout.class);
        view2131297858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bonusDetail_FocusCb, "field 'bonusDetail_FocusCb' and method 'onViewClicked'");
        // Cast to TextView, so the layout view with this id must be a TextView or a subclass, or
        // castView throws.
        target.bonusDetail_FocusCb = Utils.castView(view, R.id.bonusDetail_FocusCb, "field 'bonusDetail_FocusCb'", TextView.class);
        view2131296421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bonusDetail_UserIconIv, "field 'bonusDetail_UserIconIv' and method 'onViewClicked'");
        target.bonusDetail_UserIconIv = Utils.castView(view, R.id.bonusDetail_UserIconIv, "field 'bonusDetail_UserIconIv'", ImageView.class);
        view2131296427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvConditionsTitle = Utils.findRequiredViewAsType(source, R.id.tv_conditions_title, "field 'mTvConditionsTitle'", TextView.class);
        target.price_icon = Utils.findRequiredViewAsType(source, R.id.price_icon, "field 'price_icon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.location_icon, "field 'location_icon' and method 'onViewClick'");
        target.location_icon = Utils.castView(view, R.id.location_icon, "field 'location_icon'", ImageView.class);
        view2131297027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.financialDetailsServiceUserRule = Utils.findRequiredViewAsType(source, R.id.financial_details_service_user_rule, "field 'financialDetailsServiceUserRule'", TextView.class);
        target.llFinancialUseRule = Utils.findRequiredViewAsType(source, R.id.ll_financial_use_rule, "field 'llFinancialUseRule'", LinearLayout.class);
        target.scFinancialDetails = Utils.findRequiredViewAsType(source, R.id.sc_financial_details, "field 'scFinancialDetails'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.rly_financial_follow, "field 'rlyFinancialFollow' and method 'onViewClick'");
        target.rlyFinancialFollow = Utils.castView(view, R.id.rly_financial_follow, "field 'rlyFinancialFollow'", RelativeLayout.class);
        view2131297262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The remaining lookups bind display-only containers and texts with no listener, so unbind
        // only nulls these.
        target.iv_bonusDetail_UserIconIv = Utils.findRequiredViewAsType(source, R.id.iv_bonusDetail_UserIconIv, "field 'iv_bonusDetail_UserIconIv'", ImageView.class);
        target.ll_financial_use_explain = Utils.findRequiredViewAsType(source, R.id.ll_financial_use_explain, "field 'll_financial_use_explain'", LinearLayout.class);
        target.financial_details_service_user_explain = Utils.findRequiredViewAsType(source, R.id.financial_details_service_user_explain, "field 'financial_details_service_user_explain'", TextView.class);
        target.ll_financial_use_mode = Utils.findRequiredViewAsType(source, R.id.ll_financial_use_mode, "field 'll_financial_use_mode'", LinearLayout.class);
        target.financial_details_service_user_mode = Utils.findRequiredViewAsType(source, R.id.financial_details_service_user_mode, "field 'financial_details_service_user_mode'", TextView.class);
        target.ll_financial_use_introduce = Utils.findRequiredViewAsType(source, R.id.ll_financial_use_introduce, "field 'll_financial_use_introduce'", LinearLayout.class);
        target.financial_details_service_user_introduce = Utils.findRequiredViewAsType(source, R.id.financial_details_service_user_introduce, "field 'financial_details_service_user_introduce'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field. The clearing below still reaches the
        // activity, while a repeat call finds null and throws.
        FinancialDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields drops its references into the view tree once it is
        // unbound.
        target.tenantUserName = null;
        target.banner_root_layout = null;
        target.mImageCycleView = null;
        target.mLlyFinancialDetailsGeneralize_01 = null;
        target.generalizeTital_01 = null;
        target.mLlyFinancialDetailsGeneralize_02 = null;
        target.generalizeTital_02 = null;
        target.mLlyFinancialDetailsGeneralize_03 = null;
        target.generalizeTital_03 = null;
        target.discountAmount = null;
        target.tvSignIn = null;
        target.serviceConditions = null;
        target.financialDetailsBusinessAddress = null;
        target.AvailableTime = null;
        target.v_cyxq = null;
        target.bonusDetail_FocusCb = null;
        target.tv_nickname = null;
        target.bonusDetail_UserIconIv = null;
        target.mTvConditionsTitle = null;
        target.price_icon = null;
        target.location_icon = null;
        target.financialDetailsServiceUserRule = null;
        target.llFinancialUseRule = null;
        target.scFinancialDetails = null;
        target.rlyFinancialFollow = null;
        target.iv_bonusDetail_UserIconIv = null;
        target.ll_financial_use_explain = null;
        target.financial_details_service_user_explain = null;
        target.ll_financial_use_mode = null;
        target.financial_details_service_user_mode = null;
        target.ll_financial_use_introduce = null;
        target.financial_details_service_user_introduce = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture target, so this ends the views' hold on the activity through them.
        view2131297015.setOnClickListener(null);
        view2131297015 = null;
        view2131297016.setOnClickListener(null);
        view2131297016 = null;
        view2131297017.setOnClickListener(null);
        view2131297017 = null;
        view2131297772.setOnClickListener(null);
        view2131297772 = null;
        view2131297858.setOnClickListener(null);
        view2131297858 = null;
        view2131296421.setOnClickListener(null);
        view2131296421 = null;
        view2131296427.setOnClickListener(null);
        view2131296427 = null;
        view2131297027.setOnClickListener(null);
        view2131297027 = null;
        view2131297262.setOnClickListener(null);
        view2131297262 = null;
    }
}
