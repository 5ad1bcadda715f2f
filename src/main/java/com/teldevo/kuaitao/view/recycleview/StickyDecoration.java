package com.teldevo.kuaitao.view.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单列表的月份悬停表头：组名由GroupListener给出，格式为"[月份 ,支出]"或"[月份 ,支出,收入]"，
 * 左边显示月份，右边显示金额；当前组的表头停在列表顶部，下一组到来时被顶上去。
 * 点击表头回调OnGroupClickListener。
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    private final GroupListener mGroupListener;
    private OnGroupClickListener mOnGroupClickListener;

    private final int mHeaderHeight;
    private final int mPadding;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 本次绘制的表头区域，和对应分组的第一个位置
     */
    private final List<Rect> mHeaderRects = new ArrayList<>();
    /**
     * Filled in step with mHeaderRects on every onDrawOver; index i of both lists describes the
     * same header.
     */
    private final List<Integer> mHeaderPositions = new ArrayList<>();
    private RecyclerView mAttachedView;
    private final GestureDetector mGestureDetector;

    protected StickyDecoration(Context context, GroupListener groupListener) {
        this.mGroupListener = groupListener;
        float density = context.getResources().getDisplayMetrics().density;
        // dp to px rounded to nearest: at density 3, 40 dp gives 120 px and 15 dp gives 45 px.
        mHeaderHeight = (int) (40 * density + 0.5f);
        mPadding = (int) (15 * density + 0.5f);
        mBackgroundPaint.setColor(0xFFF5F5F5);
        mTitlePaint.setColor(0xFF333333);
        mTitlePaint.setFakeBoldText(true);
        mTitlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                context.getResources().getDisplayMetrics()));
        mValuePaint.setColor(0xFF939393);
        mValuePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                context.getResources().getDisplayMetrics()));
        mValuePaint.setTextAlign(Paint.Align.RIGHT);
        // Read through a gesture detector so only a single tap counts as a click, not a drag that
        // starts on a header.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // True when the tap hit a header; the item touch listener then intercepts the
                // event.
                return onHeaderTap((int) e.getX(), (int) e.getY());
            }
        });
    }

    /**
     * 由组名得到表头左右两边的文字
     *
     * @param parts 去掉方括号后按逗号拆开的组名，第一项是月份
     */
    protected String[] getHeaderTexts(String[] parts) {
        // Parts {"month","300","500"} give "支出 ¥300    收入 ¥500"; an empty expense with income
        // present leaves leading spaces.
        String right = "";
        if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
            right = "支出 ¥" + parts[1];
        }
        if (parts.length > 2 && !TextUtils.isEmpty(parts[2])) {
            right = right + "    收入 ¥" + parts[2];
        }
        return new String[]{parts[0], right};
    }

    private String getGroupName(int position) {
        // Position -1, the one before the first item, has no group.
        if (position < 0 || mGroupListener == null) {
            return null;
        }
        return mGroupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = getGroupName(position);
        // A group starts wherever the name differs from the previous position; equal names that
        // are not adjacent form separate groups.
        return name != null && (position == 0 || !name.equals(getGroupName(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Reserves header height above each group's first row so the drawn header does not cover
        // it.
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = mHeaderHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Touch handling is hooked up on the first draw, once per RecyclerView.
        attach(parent);
        // Rebuilt every frame so tap hit-testing uses what was drawn last.
        mHeaderRects.clear();
        mHeaderPositions.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = getGroupName(position);
            if (name == null) {
                continue;
            }
            // 第一个可见条目画悬停表头，其余只在组的第一个条目上方画
            if (i != 0 && !isFirstInGroup(position)) {
                continue;
            }
            // The sticky header stays at the top until the group's own header slides below it; a
            // first-in-group row's top is just under its reserved gap.
            int bottom = Math.max(mHeaderHeight, child.getTop());
            if (position + 1 < itemCount) {
                String nextName = getGroupName(position + 1);
                // 本组最后一个条目滚出顶部时，表头跟着被下一组顶上去
                if (nextName != null && !name.equals(nextName) && child.getBottom() < bottom) {
                    // Header 120 px, group's last row bottom at 80: the header is drawn from -40
                    // to 80, pushed partly off screen.
                    bottom = child.getBottom();
                }
            }
            Rect rect = new Rect(left, bottom - mHeaderHeight, right, bottom);
            drawHeader(c, rect, name);
            int first = position;
            // Walks back to the group's first position for the click callback; one lookup per row
            // above it in the group.
            while (first > 0 && name.equals(getGroupName(first - 1))) {
                first--;
            }
            mHeaderRects.add(rect);
            mHeaderPositions.add(first);
        }
    }

    private void drawHeader(Canvas c, Rect rect, String name) {
        c.drawRect(rect, mBackgroundPaint);
        // "[month ,300,500]" becomes "month ,300,500", then parts {"month","300","500"} after
        // trimming.
        String text = name.trim();
        if (text.startsWith("[")) {
            text = text.substring(1);
        }
        if (text.endsWith("]")) {
            text = text.substring(0, text.length() - 1);
        }
        String[] parts = text.split(",");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        String[] texts = getHeaderTexts(parts);
        Paint.FontMetrics titleMetrics = mTitlePaint.getFontMetrics();
        // Centres the glyphs: ascent is negative, so subtracting half of ascent plus descent puts
        // the baseline below the centre.
        float titleBaseline = rect.centerY() - (titleMetrics.ascent + titleMetrics.descent) / 2;
        c.drawText(texts[0], rect.left + mPadding, titleBaseline, mTitlePaint);
        Paint.FontMetrics valueMetrics = mValuePaint.getFontMetrics();
        float valueBaseline = rect.centerY() - (valueMetrics.ascent + valueMetrics.descent) / 2;
        // The value paint is right-aligned, so x is where the text ends.
        c.drawText(texts[1], rect.right - mPadding, valueBaseline, mValuePaint);
    }

    private void attach(RecyclerView parent) {
        // Attaching again to the same view would add a second listener and report each tap twice.
        if (mAttachedView == parent) {
            return;
        }
        mAttachedView = parent;
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return mGestureDetector.onTouchEvent(e);
            }
        });
    }

    private boolean onHeaderTap(int x, int y) {
        for (int i = 0; i < mHeaderRects.size(); i++) {
            if (mHeaderRects.get(i).contains(x, y)) {
                if (mOnGroupClickListener != null) {
                    // Headers are drawn, not views, so no child id exists.
                    mOnGroupClickListener.onClick(mHeaderPositions.get(i), View.NO_ID);
                }
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private final StickyDecoration mDecoration;

        private Builder(Context context, GroupListener groupListener) {
            mDecoration = new StickyDecoration(context, groupListener);
        }

        public static Builder init(Context context, GroupListener groupListener) {
            return new Builder(context, groupListener);
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            mDecoration.setOnGroupClickListener(listener);
            return this;
        }

        public StickyDecoration build() {
            return mDecoration;
        }
    }

    /**
     * Package-private: set through a Builder.
     */
    void setOnGroupClickListener(OnGroupClickListener listener) {
        mOnGroupClickListener = listener;
    }
}
