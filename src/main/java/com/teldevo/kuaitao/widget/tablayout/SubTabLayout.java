/*
 * Extends the support TabLayout with styling that reaches the tab strip, the LinearLayout with one
 * child view per tab. The strip field is private, so setIndicatorMargin and bundData find it
 * through reflection. bundData gives each tab a custom item view, sizes tabs to a fifth of the
 * usable screen width and marks the first tab as selected. It also registers a listener that
 * restyles tabs and moves the ViewPager. The holder field is shared by that loop and the listener
 * and points at the tab touched last. Tabs must exist before either method runs.
 */
package com.teldevo.kuaitao.widget.tablayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.utils.AppUtil;

import java.lang.reflect.Field;
import java.util.List;

public class SubTabLayout extends TabLayout {

    public ViewHolder holder;

    /**
     * Looks up the three views inside one tab item; a new instance is built each time a tab is
     * styled.
     */
    class ViewHolder {
        TextView tv_spot;
        TextView tvTabName;
        LinearLayout llt_tab;

        public ViewHolder(View view) {
            llt_tab = (LinearLayout) view.findViewById(R.id.llt_tab);
            tvTabName = (TextView) view.findViewById(R.id.tv_tab_name);
            tv_spot = (TextView) view.findViewById(R.id.tv_spot);
        }
    }

    private Context mContext;

    public SubTabLayout(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    public SubTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    public SubTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(context);
    }

    private void init(Context context) {

    }

    /**
     * 设置Tabitem分割线
     * @param context
     * @param divider
     */
    public void setDivider(Context context, int divider) {
        // A TabLayout's first child is its tab strip, so the dividers are drawn between the tab
        // views.
        LinearLayout layout = (LinearLayout) getChildAt(0);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        layout.setDividerDrawable(ContextCompat.getDrawable(context, divider));
        layout.setDividerPadding(AppUtil.dip2px(context, 10));
    }

    /**
     * 设置指示器左右边距
     * @param context 上下文
     * @param start
     * @param end
     */
    public void setIndicatorMargin(Context context, float start, float end) {
        int dp10 = 10;
        // The field is private in TabLayout, so it is reached through reflection, and two field
        // names are tried in turn.
        Field field = getDeclaredField(this, "mTabStrip");
        if (field != null) {
            field.setAccessible(true);
        } else {
            field = getDeclaredField(this, "slidingTabIndicator");
            field.setAccessible(true);
        }

        LinearLayout mTabStrip = null;
        try {
            mTabStrip = (LinearLayout) field.get(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Both margins are dp values scaled by the Activity's screen density and truncated. For
        // example, 11 dp at density 3.0 gives 33 px.
        int dpTen = (int) (getDisplayMetrics(context).density * start);
        int end_dp = (int) (getDisplayMetrics(context).density * end);

        // Each tab view loses its padding and gets weight 1, so its 10 px base width grows to
        // share the strip's leftover width evenly. The margins then shrink the area each tab
        // covers.
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);
            //设置两边不留空隙
            tabView.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.width = dp10;
            params.leftMargin = dpTen;
            params.rightMargin = end_dp;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    /**
     * 为每个Tab设置自定义布局并监听选中状态
     * @param context
     * @param start
     * @param end
     * @param viewpager
     * @param list
     * @param strings
     * @param textSize
     */
    public void bundData(final Context context, float start, float end, final ViewPager viewpager, List<Fragment> list, String[] strings, int textSize) {
        //1.得到mtabstrip反射对象
        Field field = getDeclaredField(this, "mTabStrip");
        if (field != null) {
            field.setAccessible(true);
        } else {
            field = getDeclaredField(this, "slidingTabIndicator");
            field.setAccessible(true);
        }
        LinearLayout mTabStrip = null;
        try {
            mTabStrip = (LinearLayout) field.get(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        //2.添加自定义tab
        holder = null;
        // The loop runs list.size() times, so there must be at least that many tabs and titles.
        // The fragments themselves are only counted.
        for (int i = 0; i < list.size(); i++) {
            //设置Tab标题样式
            TabLayout.Tab tab = getTabAt(i);
            // 自定义布局
            tab.setCustomView(R.layout.tablayout_tab_item);
            //获取自定义布局内控件
            holder = new ViewHolder(tab.getCustomView());
            holder.tvTabName.setText(strings[i]);
            holder.tvTabName.setTypeface(Typeface.DEFAULT_BOLD);
            // textSize arrives in pixels and is turned back into sp, the unit setTextSize uses by
            // default.
            holder.tvTabName.setTextSize(AppUtil.px2sp(mContext, textSize));
            // Only the first tab gets the selected look here, to match a pager that starts on page
            // 0; the listener handles later changes.
            if (i == 0) {
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTypeface(Typeface.DEFAULT_BOLD);
                holder.tvTabName.setTextColor(ContextCompat.getColor(mContext, R.color.red_theme));
                holder.tv_spot.setVisibility(View.GONE);
                holder.llt_tab.setBackgroundResource(R.drawable.bg_shape_main_tab);
            }
            //动态设置Tab宽度
            int screenWidth = AppUtil.getScreenWidth() - getResources().getDimensionPixelOffset(R.dimen.dp_10) * 2;
            View tabView = mTabStrip.getChildAt(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth/5, LinearLayout.LayoutParams.MATCH_PARENT);
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
        // Each call adds another listener. The listener builds ViewHolders over each tab's custom
        // view, so every tab must have had setCustomView above.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            //tab被选中时调用
            @Override
            public void onTabSelected(Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTypeface(Typeface.DEFAULT_BOLD);
                holder.tvTabName.setTextColor(ContextCompat.getColor(mContext, R.color.red_theme));
                holder.llt_tab.setBackgroundResource(R.drawable.bg_shape_main_tab);
                holder.tv_spot.setVisibility(View.GONE);
                viewpager.setCurrentItem(tab.getPosition());
            }

            //tab未被选择
            @Override
            public void onTabUnselected(Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(false);
                holder.tvTabName.setTypeface(Typeface.DEFAULT_BOLD);
                holder.tvTabName.setTextColor(ContextCompat.getColor(mContext, R.color.gray_939393));
                // Unselected tabs stay bold but turn gray on a white background, and the spot view
                // is left unchanged.
                holder.llt_tab.setBackgroundResource(R.color.white);
            }

            //当已被选中的tab被再次选中时会被调用
            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    private int measureWidth(LinearLayout mTabStrip) {
        //宽度为0时先测量再取宽度
        int width = mTabStrip.getWidth();
        if (width == 0) {
            mTabStrip.measure(0, 0);
            width = mTabStrip.getMeasuredWidth();
        }
        return width;
    }

    /**
     * Casts the context to Activity, so callers must pass an Activity context or the cast throws.
     * The metrics come from the window's default display.
     */
    public DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Converts dp to pixels with the context's resource metrics, without rounding; 10 dp at
     * density 2.0 gives 20.0.
     */
    public float getPXfromDP(float dp, Context context) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());

        return px;
    }

    /**
     * Walks from the object's runtime class up through its superclasses, stopping before Object,
     * and returns the first field declared with that name. A failed lookup at one level moves the
     * search up a level, and null means no class in the chain declares the field.
     */
    public Field getDeclaredField(Object object, String fieldName) {
        Field field = null;
        Class<?> clazz = object.getClass();
        for (; clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                field = clazz.getDeclaredField(fieldName);
                return field;
            } catch (Exception e) {

            }
        }
        return null;
    }


}
