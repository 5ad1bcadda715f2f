/*
 * Assigns the bonus fragment's six view fields from the root view the caller passes in, and sends
 * taps on the avatar toggle, the hot title and the floating button to the fragment's
 * onViewClicked. Each clickable view is kept in its own field so unbind can detach its listener.
 * unbind clears the fields and the three listeners, and it may run only once. Unlike an activity
 * binding, it has no constructor that finds a root by itself, so the caller must supply the
 * fragment's inflated view.
 */
package com.teldevo.kuaitao.module.bonus.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.view.DragFloatActionButton;
import com.teldevo.kuaitao.widget.tablayout.CustomTabLayout;

public class BonusFragment_ViewBinding implements Unbinder {
    private BonusFragment target;
    /**
     * These three fields hold the toggle, hot-title and floating-button views only so unbind can
     * remove their click listeners.
     */
    private View view2131297063;
    private View view2131296650;
    private View view2131296490;

    /**
     * Every lookup is required: a missing id or a view of the wrong type makes the bind fail.
     */
    public BonusFragment_ViewBinding(final BonusFragment target, View source) {
        this.target = target;

        View view;
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.monRes_Viewpager, "field 'mViewpager'", ViewPager.class);
        target.layout_empty_bonus = Utils.findRequiredViewAsType(source, R.id.layout_empty_bonus, "field 'layout_empty_bonus'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.monRes_TabLayout, "field 'mTabLayout'", CustomTabLayout.class);
        // The view is looked up once, cast into the field and kept for unbind; all three clickable
        // views share onViewClicked, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.monRes_ToggleIv, "field 'mResToggleIv' and method 'onViewClicked'");
        target.mResToggleIv = Utils.castView(view, R.id.monRes_ToggleIv, "field 'mResToggleIv'", ImageView.class);
        view2131297063 = view;
        // The debouncing listener filters out rapid repeated taps before they reach the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_bonus_tv, "field 'hotBonusTv' and method 'onViewClicked'");
        target.hotBonusTv = Utils.castView(view, R.id.hot_bonus_tv, "field 'hotBonusTv'", TextView.class);
        view2131296650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.circle_button, "field 'circle_button' and method 'onViewClicked'");
        target.circle_button = Utils.castView(view, R.id.circle_button, "field 'circle_button'", DragFloatActionButton.class);
        view2131296490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BonusFragment target = this.target;
        // Clearing target first makes unbind single-use; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
        target.layout_empty_bonus = null;
        target.mTabLayout = null;
        target.mResToggleIv = null;
        target.hotBonusTv = null;
        target.circle_button = null;

        // Removing the listeners drops the anonymous listeners that capture the fragment, so the
        // views no longer reference it.
        view2131297063.setOnClickListener(null);
        view2131297063 = null;
        view2131296650.setOnClickListener(null);
        view2131296650 = null;
        view2131296490.setOnClickListener(null);
        view2131296490 = null;
    }
}
