package com.teldevo.kuaitao.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 自动换行的布局：子控件从左到右排列，一行放不下时换到下一行（标签列表用）
 */
public class AutoWrapLinearLayout extends LinearLayout {

    /**
     * 子控件之间的横向、纵向间距
     */
    private int mSpacing;

    public AutoWrapLinearLayout(Context context) {
        this(context, null);
    }

    public AutoWrapLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoWrapLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10 dp rounded to pixels, e.g. density 2.75 gives (int) 28.0 = 28.
        mSpacing = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With UNSPECIFIED width the limit is never reached, so everything stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // No width is counted as used, so each child may be measured as wide as the whole
            // parent.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // The cast works because LinearLayout gives its children LinearLayout.LayoutParams.
            // Orientation and weights have no effect, since both passes are overridden.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Spacing goes only between items on a line, never before the first.
            int needed = lineWidth == 0 ? childWidth : lineWidth + mSpacing + childWidth;
            // The lineWidth > 0 test lets a child wider than the line still take a line of its own
            // instead of leaving an empty line.
            if (lineWidth > 0 && needed > maxLineWidth) {
                // 换行
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + mSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last line is only added after the loop. With no visible children the size is just
        // the padding.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Must wrap at the same points as onMeasure: left + childWidth > maxRight is the same test
        // as needed > maxLineWidth.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // left > paddingLeft mirrors lineWidth > 0 in onMeasure.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + mSpacing;
                lineHeight = 0;
            }
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth + mSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
