/*
 * Binds thirteen views of the search screen's layout into fields of SearchStateFragment and
 * releases them again. The constructor looks up each view by resource id inside the source view
 * and casts it to the declared type. ButterKnife's Utils throws if an id is missing or the view
 * has another type, and names the field in the message. Call unbind once, after construction. It
 * clears the stored target first and then nulls the same thirteen fields, so the fragment no
 * longer holds these views.
 */
package com.teldevo.kuaitao.module.mainsearch.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class SearchStateFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind. It is null afterwards, which is how a repeated
     * unbind is detected.
     */
    private SearchStateFragment target;

    public SearchStateFragment_ViewBinding(SearchStateFragment target, View source) {
        this.target = target;

        // The quoted text names the target field, not the id, so it matches the field even where
        // the two differ.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.rlt_content_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.rlt_content_bottom_sheet, "field 'rlt_content_bottom_sheet'", RelativeLayout.class);
        target.content_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.content_bottom_sheet, "field 'content_bottom_sheet'", RelativeLayout.class);
        target.llt_bottom_hot_search = Utils.findRequiredViewAsType(source, R.id.llt_bottom_hot_search, "field 'llt_bottom_hot_search'", LinearLayout.class);
        target.v_to_top = Utils.findRequiredViewAsType(source, R.id.v_to_top, "field 'v_to_top'", ImageView.class);
        target.llt_to_top = Utils.findRequiredViewAsType(source, R.id.llt_to_top, "field 'llt_to_top'", LinearLayout.class);
        target.tv_zhoubian_shangjia = Utils.findRequiredViewAsType(source, R.id.tv_zhoubian_shangjia, "field 'tv_zhoubian_shangjia'", TextView.class);
        // Here the field and id names differ: mTvSearch comes from tv_search and mTvSearchHot from
        // tv_search_hot.
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        target.mTvSearchHot = Utils.findRequiredViewAsType(source, R.id.tv_search_hot, "field 'mTvSearchHot'", TextView.class);
        target.llt_content = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'llt_content'", LinearLayout.class);
        // This ImageView is bound from content_bottom_sheet_scanning into
        // contentBottomsheetscanning.
        target.contentBottomsheetscanning = Utils.findRequiredViewAsType(source, R.id.content_bottom_sheet_scanning, "field 'contentBottomsheetscanning'", ImageView.class);
        target.llv_bottom_null = Utils.findRequiredViewAsType(source, R.id.llv_bottom_null, "field 'llv_bottom_null'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchStateFragment target = this.target;
        // A second call finds the target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.et_search = null;
        target.rlt_content_bottom_sheet = null;
        target.content_bottom_sheet = null;
        target.llt_bottom_hot_search = null;
        target.v_to_top = null;
        target.llt_to_top = null;
        target.tv_zhoubian_shangjia = null;
        target.mTvSearch = null;
        target.mTvSearchHot = null;
        target.llt_content = null;
        target.contentBottomsheetscanning = null;
        target.llv_bottom_null = null;
    }
}
