/*
 * Connects a BusinessStateFragment to the views of an inflated layout. The constructor looks up
 * each view by resource id, casts it and stores it in a field of the fragment. It also gives three
 * of those views click listeners that forward to the fragment's onViewClick. unbind undoes all of
 * this by nulling the fragment fields and removing those listeners. It works once per binding: a
 * second call finds target null and throws.
 */
package com.teldevo.kuaitao.module.moneyres.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.view.SlideRecyclerView;

public class BusinessStateFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind knows it has already
     * run.
     */
    private BusinessStateFragment target;

    /**
     * The three clickable views are kept here, apart from the fragment fields, so unbind can still
     * detach their listeners after it has nulled the fragment's own fields.
     */
    private View lltHistoryView;
    private View tvSortTimeView;
    private View tvSortDistanceView;

    public BusinessStateFragment_ViewBinding(BusinessStateFragment target, View source) {
        this.target = target;

        // Each required lookup throws if source has no view with that id or the view has another
        // type; the quoted text names the field in that error message.
        target.llt_content = Utils.findRequiredViewAsType(source, R.id.llt_content, "field 'llt_content'", LinearLayout.class);
        target.pull_refresh_scrollview = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'pull_refresh_scrollview'", PullToRefreshScrollView.class);
        target.BusinessRv = Utils.findRequiredViewAsType(source, R.id.BusinessRv, "field 'BusinessRv'", SlideRecyclerView.class);
        target.layout_empty_coupon = Utils.findRequiredViewAsType(source, R.id.layout_empty_coupon, "field 'layout_empty_coupon'", LinearLayout.class);
        View view;
        // Clickable views are first found untyped so the same View can be cast into the fragment
        // field, remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.llt_history, "field 'llt_history' and method 'onViewClick'");
        target.llt_history = Utils.castView(view, R.id.llt_history, "field 'llt_history'", LinearLayout.class);
        lltHistoryView = view;
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // has moved on, so a fast double tap reaches onViewClick once; all three views call the
        // same onViewClick with the clicked View.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_time, "field 'tv_sort_time' and method 'onViewClick'");
        target.tv_sort_time = Utils.castView(view, R.id.tv_sort_time, "field 'tv_sort_time'", TextView.class);
        tvSortTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_distance, "field 'tv_sort_distance' and method 'onViewClick'");
        target.tv_sort_distance = Utils.castView(view, R.id.tv_sort_distance, "field 'tv_sort_distance'", TextView.class);
        tvSortDistanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tv_title_business = Utils.findRequiredViewAsType(source, R.id.tv_title_business, "field 'tv_title_business'", TextView.class);
        target.mEtSearchKeywords = Utils.findRequiredViewAsType(source, R.id.et_fragment_home_shop_search_keywords, "field 'mEtSearchKeywords'", EditText.class);
        target.rl_fragment_home_search = Utils.findRequiredViewAsType(source, R.id.rl_fragment_home_search, "field 'rl_fragment_home_search'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BusinessStateFragment target = this.target;
        // Copying target into a local before nulling the field lets the rest of the method finish,
        // while any repeat call throws at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llt_content = null;
        target.pull_refresh_scrollview = null;
        target.BusinessRv = null;
        target.layout_empty_coupon = null;
        target.llt_history = null;
        target.tv_sort_time = null;
        target.tv_sort_distance = null;
        target.tv_title_business = null;
        target.mEtSearchKeywords = null;
        target.rl_fragment_home_search = null;

        // Removing the listeners stops a later click from reaching a fragment whose view fields
        // are already null.
        lltHistoryView.setOnClickListener(null);
        lltHistoryView = null;
        tvSortTimeView.setOnClickListener(null);
        tvSortTimeView = null;
        tvSortDistanceView.setOnClickListener(null);
        tvSortDistanceView = null;
    }
}
