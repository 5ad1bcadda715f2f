/*
 * Looks up the marketing screen's banner container, count text, pager, two groups of name and URL
 * inputs and save text inside a root view, and writes each one into a field of the target
 * activity. No listeners are attached, so unbind only has to null those fields and mark the binder
 * as spent.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myview.WrapContentHeightViewPager;

public class MarketingActivity_ViewBinding implements Unbinder {
    private MarketingActivity target;

    /**
     * Searches the activity's decor view, so its content view must be set before this runs.
     */
    public MarketingActivity_ViewBinding(MarketingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent or the view is not the given type, naming the field
     * in its message.
     */
    public MarketingActivity_ViewBinding(MarketingActivity target, View source) {
        this.target = target;

        target.banner_layout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'banner_layout'", LinearLayout.class);
        target.tv_count_tips = Utils.findRequiredViewAsType(source, R.id.tv_count_tips, "field 'tv_count_tips'", TextView.class);
        // The pager is cast to the app's own WrapContentHeightViewPager type, so the layout must
        // use that class for this id.
        target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vp_viewPager'", WrapContentHeightViewPager.class);
        target.layout_et_data_01 = Utils.findRequiredViewAsType(source, R.id.layout_et_data_01, "field 'layout_et_data_01'", LinearLayout.class);
        target.et_name_01 = Utils.findRequiredViewAsType(source, R.id.et_name_01, "field 'et_name_01'", EditText.class);
        target.et_url_01 = Utils.findRequiredViewAsType(source, R.id.et_url_01, "field 'et_url_01'", EditText.class);
        target.layout_et_data_02 = Utils.findRequiredViewAsType(source, R.id.layout_et_data_02, "field 'layout_et_data_02'", LinearLayout.class);
        target.et_name_02 = Utils.findRequiredViewAsType(source, R.id.et_name_02, "field 'et_name_02'", EditText.class);
        target.et_url_02 = Utils.findRequiredViewAsType(source, R.id.et_url_02, "field 'et_url_02'", EditText.class);
        target.tv_marketing_save = Utils.findRequiredViewAsType(source, R.id.tv_marketing_save, "field 'tv_marketing_save'", TextView.class);
    }

    @Override
    public void unbind() {
        MarketingActivity target = this.target;
        // Guards against a second call: target is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the views so the activity no longer points at widgets from the old layout.
        target.banner_layout = null;
        target.tv_count_tips = null;
        target.vp_viewPager = null;
        target.layout_et_data_01 = null;
        target.et_name_01 = null;
        target.et_url_01 = null;
        target.layout_et_data_02 = null;
        target.et_name_02 = null;
        target.et_url_02 = null;
        target.tv_marketing_save = null;
    }
}
