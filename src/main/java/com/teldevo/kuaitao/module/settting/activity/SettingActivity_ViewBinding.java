/*
 * Wires SettingActivity to its layout. The constructor stores ten views in the activity's fields
 * and attaches a debounced click listener to twelve views. Each listener forwards the clicked view
 * to onViewClicked, where the id picks the action. Each clickable view is kept in a private field
 * so unbind can detach its listener later. unbind clears the activity's fields first, then the
 * listeners, and throws if called twice.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class SettingActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null between construction and unbind. Its null state marks the bindings as cleared.
     */
    private SettingActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     * my_caiyuan_details is the only one also stored on the activity.
     */
    private View         view7f090339;
    private View         view7f0902bb;
    private View         view7f090257;
    private View         view7f0903eb;
    private View         view7f09005d;
    private View         view7f090686;
    private View         view7f09066b;
    private View         view7f09015a;
    private View         view7f09005b;
    private View         view7f09000f;
    private View         view7f090338;
    private View         view7f0902a1;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target)
    {
        // Uses the decor view as the search root, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source)
    {
        this.target = target;

        // Reused as a scratch reference for each clickable view in turn.
        View view;
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
        target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'cacheSizeTv'", TextView.class);
        target.mainUserIconIv = Utils.findRequiredViewAsType(source, R.id.main_UserIconIv, "field 'mainUserIconIv'", ImageView.class);
        target.tvLianwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_lianwoNumber, "field 'tvLianwoNumber'", TextView.class);
        target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
        target.registerTvPhone = Utils.findRequiredViewAsType(source, R.id.register_tv_phone, "field 'registerTvPhone'", TextView.class);
        // Fetched untyped first because the same view is both cast into a field and given a
        // listener. A missing id or a wrong type throws.
        view = Utils.findRequiredView(source, R.id.my_caiyuan_details, "field 'mLlMyCaiyuanDetails' and method 'onViewClicked'");
        target.mLlMyCaiyuanDetails = Utils.castView(view, R.id.my_caiyuan_details, "field 'mLlMyCaiyuanDetails'", LinearLayout.class);
        view7f090339 = view;
        // ButterKnife's debouncing listener shares one enabled flag across all its instances and
        // re-enables it through a post on the clicked view. Two quick taps, even on different
        // rows, therefore produce a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // p0 is the clicked view, so onViewClicked tells the rows apart by its id.
                target.onViewClicked(p0);
            }
        });
        // These three are stored for display only and get no listener.
        target.mLlAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_authentication, "field 'mLlAuthentication'", LinearLayout.class);
        target.mIvAuthenticationIcon = Utils.findRequiredViewAsType(source, R.id.iv_authentication_icon, "field 'mIvAuthenticationIcon'", ImageView.class);
        target.mTvAuthenticationText = Utils.findRequiredViewAsType(source, R.id.tv_authentication_text, "field 'mTvAuthenticationText'", TextView.class);
        // From here on, views are found only to receive a listener and are not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.llt_back, "method 'onViewClicked'");
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_exit, "method 'onViewClicked'");
        view7f090257 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlt_user_info, "method 'onViewClicked'");
        view7f0903eb = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_management_view, "method 'onViewClicked'");
        view7f09005d = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wipe_cache_view, "method 'onViewClicked'");
        view7f090686 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // version_view is wired like the rest, although onViewClicked has no case for its id.
        view = Utils.findRequiredView(source, R.id.version_view, "method 'onViewClicked'");
        view7f09066b = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_view, "method 'onViewClicked'");
        view7f09015a = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutus_view, "method 'onViewClicked'");
        view7f09005b = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        // DialogPay_CloseIv and llt_back both lead to finish in onViewClicked.
        view = Utils.findRequiredView(source, R.id.DialogPay_CloseIv, "method 'onViewClicked'");
        view7f09000f = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_address, "method 'onViewClicked'");
        view7f090338 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_account_number_copy, "method 'onViewClicked'");
        view7f0902a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SettingActivity target = this.target;
        // Throws on a second call, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are cleared first, so the views can no longer be reached through the
        // activity after unbinding.
        target.versionTv = null;
        target.cacheSizeTv = null;
        target.mainUserIconIv = null;
        target.tvLianwoNumber = null;
        target.tvUname = null;
        target.registerTvPhone = null;
        target.mLlMyCaiyuanDetails = null;
        target.mLlAuthentication = null;
        target.mIvAuthenticationIcon = null;
        target.mTvAuthenticationText = null;

        // Each anonymous listener holds the final target, so removing it drops the view's
        // reference to the activity before the field is nulled.
        view7f090339.setOnClickListener(null);
        view7f090339 = null;

        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;

        view7f090257.setOnClickListener(null);
        view7f090257 = null;

        view7f0903eb.setOnClickListener(null);
        view7f0903eb = null;

        view7f09005d.setOnClickListener(null);
        view7f09005d = null;

        view7f090686.setOnClickListener(null);
        view7f090686 = null;

        view7f09066b.setOnClickListener(null);
        view7f09066b = null;

        view7f09015a.setOnClickListener(null);
        view7f09015a = null;

        view7f09005b.setOnClickListener(null);
        view7f09005b = null;

        view7f09000f.setOnClickListener(null);
        view7f09000f = null;

        view7f090338.setOnClickListener(null);
        view7f090338 = null;

        view7f0902a1.setOnClickListener(null);
        view7f0902a1 = null;
    }
}
