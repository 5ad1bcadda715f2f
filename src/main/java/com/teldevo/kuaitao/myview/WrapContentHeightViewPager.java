package com.teldevo.kuaitao.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * 高度随当前页子布局变化的ViewPager（高度为wrap_content时生效）
 */
public class WrapContentHeightViewPager extends ViewPager {

    /**
     * 页码对应的子视图，由setViewForPosition登记
     */
    private final SparseArray<View> mChildrenViews = new SparseArray<>();
    private int mCurrent;

    public WrapContentHeightViewPager(Context context) {
        this(context, null);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each page change remeasures, so the height follows the selected page.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                resetHeight(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixed height from the parent is kept as is. Only wrap_content or unspecified heights
        // are taken from the pages.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // 先按父布局给的大小测一次，ViewPager在这里添加页面
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        // UNSPECIFIED lets a page report its full natural height.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        // mCurrent starts at 0, so page 0's registered view is used until a page is selected.
        View current = mChildrenViews.get(mCurrent);
        if (current != null) {
            current.measure(childWidthSpec, unspecified);
            height = current.getMeasuredHeight();
        } else {
            // 没有登记当前页时取已添加页面中最高的
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, unspecified);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        // Padding is added back because page heights exclude it. EXACTLY pins the second measure
        // to this height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 登记某一页的子视图，用于计算该页的高度
     */
    public void setViewForPosition(View view, int position) {
        // Replaces any view already registered for this position.
        mChildrenViews.put(position, view);
    }

    /**
     * 按第current页的高度重新测量
     */
    public void resetHeight(int current) {
        mCurrent = current;
        requestLayout();
    }
}
