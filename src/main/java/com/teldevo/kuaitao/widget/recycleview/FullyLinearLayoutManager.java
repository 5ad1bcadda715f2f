package com.teldevo.kuaitao.widget.recycleview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 把全部条目都量进来的LinearLayoutManager：RecyclerView高度为wrap_content、放在滚动容器里时，高度等于全部条目之和
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * With auto-measure on, RecyclerView measures by laying out its children and never calls the
     * onMeasure below; turning it off is what lets this class sum every item.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        // Every item is bound and measured on each pass, so the cost grows with the item count;
        // with no items the size is the padding alone.
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            // An UNSPECIFIED height lets each item take its full height whatever the
            // RecyclerView's own heightSpec.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
            view.measure(childWidthSpec, childHeightSpec);
            Rect decor = new Rect();
            // Decoration insets count like margins. For example, in a vertical list, items of 40
            // and 60 px with an 8 px bottom inset each and 10 px top and bottom padding give
            // 40+8+60+8+20 = 136.
            calculateItemDecorationsForChild(view, decor);
            if (getOrientation() == HORIZONTAL) {
                width += view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + decor.left + decor.right;
                height = Math.max(height, view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + decor.top + decor.bottom);
            } else {
                height += view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + decor.top + decor.bottom;
                width = Math.max(width, view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + decor.left + decor.right);
            }
            // The view goes back to the pool so that layout can reuse it.
            recycler.recycleView(view);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // chooseSize returns the spec size for EXACTLY, caps the sum at the spec size for AT_MOST
        // and keeps the sum for UNSPECIFIED, never going below the minimum.
        setMeasuredDimension(chooseSize(widthSpec, width, getMinimumWidth()),
                chooseSize(heightSpec, height, getMinimumHeight()));
    }
}
