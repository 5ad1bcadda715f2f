/*
 * Binds SearchActivity's view fields to views in its layout by id. Clicks on the exit icon, the
 * search button and the three sort labels go to onViewClicked. Each lookup throws an exception
 * naming the field when its id is missing from the layout. unbind reverses this: it clears the
 * activity's fields, then detaches each click listener, and may be called only once.
 */
package com.teldevo.kuaitao.module.mainsearch.acitivty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which marks the binding as cleared.
     */
    private SearchActivity target;

    /**
     * Each of these keeps a view that received a click listener, so that unbind can remove it.
     * mViewpager, etSearch and v_dh get no listener and are not kept.
     */
    private View view2131296737;
    private View view2131297028;
    private View view2131297778;
    private View view2131297529;
    private View view2131297777;

    /**
     * Uses the window's decor view as the root to search, so the activity's content must already
     * be set.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.iv_hotbonus_exit = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_hotbonus_exit, "field 'iv_hotbonus_exit' and method 'onViewClicked'"), R.id.iv_hotbonus_exit, "field 'iv_hotbonus_exit'", ImageView.class);
        view2131296737 = view;
        // The debouncing listener ignores a second click that arrives before the main thread
        // re-enables clicks, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Found without a listener; only its type is checked.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.monRes_Viewpager, "field 'mViewpager'", ViewPager.class);
        target.lv_search = Utils.castView(view = Utils.findRequiredView(source, R.id.lv_search, "field 'lv_search' and method 'onViewClicked'"), R.id.lv_search, "field 'lv_search'", LinearLayout.class);
        view2131297028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.mTvSortTime = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_sort_time, "field 'mTvSortTime' and method 'onViewClicked'"), R.id.tv_sort_time, "field 'mTvSortTime'", TextView.class);
        view2131297778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_distance = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tv_distance' and method 'onViewClicked'"), R.id.tv_distance, "field 'tv_distance'", TextView.class);
        view2131297529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSortDistance = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_sort_distance, "field 'mTvSortDistance' and method 'onViewClicked'"), R.id.tv_sort_distance, "field 'mTvSortDistance'", TextView.class);
        view2131297777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.v_dh = Utils.findRequiredViewAsType(source, R.id.v_dh, "field 'v_dh'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second call finds target already null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views.
        target.iv_hotbonus_exit = null;
        target.mViewpager = null;
        target.lv_search = null;
        target.etSearch = null;
        target.mTvSortTime = null;
        target.tv_distance = null;
        target.mTvSortDistance = null;
        target.v_dh = null;

        // Removing the listeners matters because each anonymous listener captures target, so a
        // view still holding one would keep the whole activity reachable.
        view2131296737.setOnClickListener(null);
        view2131296737 = null;
        view2131297028.setOnClickListener(null);
        view2131297028 = null;
        view2131297778.setOnClickListener(null);
        view2131297778 = null;
        view2131297529.setOnClickListener(null);
        view2131297529 = null;
        view2131297777.setOnClickListener(null);
        view2131297777 = null;
    }
}
