package com.teldevo.kuaitao.widget.picker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：上下拖动选择一项，松手后对齐到最近的一项，选中项在中间两条分隔线之间
 */
public class WheelView extends View {

    /**
     * Five rows are shown; the view's measured height is five row heights.
     */
    private static final int VISIBLE_COUNT = 5;

    private final List<String> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint();

    private float mTextSize;
    private int mItemHeight;
    private boolean mCycleDisable = false;
    private float mDividerRatio = 0;
    private int mShadowColor = Color.TRANSPARENT;
    private int mTextColorNormal = 0xFFBBBBBB;
    private int mTextColorFocus = 0xFF333333;

    /**
     * 滚动量：第i项在中间时为 i * mItemHeight
     */
    private float mScrollY;
    private int mSelectedIndex;
    private float mLastY;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;
    private OnItemSelectListener mListener;

    public WheelView(Context context) {
        super(context);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        setTextSize(16);
    }

    public void setItems(List<String> items, int selectedIndex) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // Clamps the index into range; an empty list gives 0.
        mSelectedIndex = mItems.isEmpty() ? 0 : Math.max(0, Math.min(selectedIndex, mItems.size() - 1));
        // Cancel first so a running animation neither overwrites mScrollY nor settles on an old
        // target.
        stopAnimation();
        mScrollY = mSelectedIndex * mItemHeight;
        invalidate();
    }

    public List<String> getItems() {
        // Returns the live internal list; callers read the item text from it.
        return mItems;
    }

    public void setSelectedIndex(int index) {
        // A copy is needed because setItems clears mItems before adding the new items.
        setItems(new ArrayList<>(mItems), index);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public String getSelectedItem() {
        return mItems.isEmpty() ? "" : mItems.get(mSelectedIndex);
    }

    /**
     * 文字大小（sp）
     */
    public void setTextSize(float sp) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(mTextSize);
        // Rows are 2.4 times the text size: 16sp at density 3 is 48px, so rows are 115px.
        mItemHeight = (int) (mTextSize * 2.4f);
        // Keeps the selected row centred after the row height changes.
        mScrollY = mSelectedIndex * mItemHeight;
        requestLayout();
        invalidate();
    }

    /**
     * true：不循环滚动
     */
    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
        invalidate();
    }

    /**
     * 分隔线两端各留出宽度的ratio/2不画，0为整宽
     */
    public void setDividerRatio(float ratio) {
        mDividerRatio = Math.max(0, Math.min(1, ratio));
        invalidate();
    }

    /**
     * 选中项背后的阴影色与透明度（0-255）
     */
    public void setShadowColor(int color, int alpha) {
        mShadowColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    private boolean isCycle() {
        // Cycling needs more items than visible rows, so short lists never show repeats.
        return !mCycleDisable && mItems.size() > VISIBLE_COUNT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (String item : mItems) {
            maxText = Math.max(maxText, mTextPaint.measureText(item));
        }
        // One row height is added to the widest text as horizontal margin.
        int width = resolveSize((int) maxText + mItemHeight + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(mItemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - mItemHeight / 2f;
        float bottom = centerY + mItemHeight / 2f;
        if (Color.alpha(mShadowColor) > 0) {
            mShadowPaint.setColor(mShadowColor);
            canvas.drawRect(0, top, getWidth(), bottom, mShadowPaint);
        }
        float lineStart = getWidth() * mDividerRatio / 2f;
        float lineEnd = getWidth() - lineStart;
        canvas.drawLine(lineStart, top, lineEnd, top, mLinePaint);
        canvas.drawLine(lineStart, bottom, lineEnd, bottom, mLinePaint);
        if (mItems.isEmpty() || mItemHeight == 0) {
            return;
        }
        int size = mItems.size();
        int center = Math.round(mScrollY / mItemHeight);
        // Three rows on each side, one more than the visible half, so rows partly shown at the
        // edges are drawn while scrolling.
        int half = VISIBLE_COUNT / 2 + 1;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        for (int k = center - half; k <= center + half; k++) {
            int index = k;
            if (isCycle()) {
                // The double modulo keeps negative k in range: k = -1 with 10 items gives 9.
                index = ((k % size) + size) % size;
            } else if (k < 0 || k >= size) {
                continue;
            }
            float y = centerY + k * mItemHeight - mScrollY;
            float distance = Math.abs(y - centerY) / mItemHeight;
            // Only the row within half a row of the centre uses the focus colour and full size.
            boolean focus = distance < 0.5f;
            mTextPaint.setColor(focus ? mTextColorFocus : mTextColorNormal);
            mTextPaint.setTextSize(focus ? mTextSize : mTextSize * 0.9f);
            String text = mItems.get(index);
            float x = (getWidth() - mTextPaint.measureText(text)) / 2f;
            // Shifts by half of ascent plus descent so the glyphs are centred on y.
            canvas.drawText(text, x, y - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        }
        // The loop shrinks the paint size for unfocused rows, so it is restored here.
        mTextPaint.setTextSize(mTextSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false on an empty list so the touch goes to other views.
        if (mItems.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                mLastY = event.getY();
                // Stops parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up increases the scroll and shows later items.
                mScrollY += mLastY - event.getY();
                mLastY = event.getY();
                if (!isCycle()) {
                    mScrollY = Math.max(0, Math.min((mItems.size() - 1) * mItemHeight, mScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in px per second.
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getYVelocity();
                // The tracker is given back and cleared so the next gesture gets a new one.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // Adds 0.25s of fling travel, with the sign flipped because an upward fling has
                // negative velocity: scroll 200, velocity -800, row 100 gives row 4.
                int target = Math.round((mScrollY - velocity * 0.25f) / mItemHeight);
                smoothScrollTo(target);
                break;
        }
        return true;
    }

    private void smoothScrollTo(int target) {
        if (!isCycle()) {
            target = Math.max(0, Math.min(mItems.size() - 1, target));
        }
        final int finalTarget = target;
        mAnimator = ValueAnimator.ofFloat(mScrollY, target * mItemHeight);
        // 150ms plus 1ms for every 3px, capped at 600ms: a 300px move takes 250ms.
        mAnimator.setDuration(Math.min(600, 150 + (long) Math.abs(target * mItemHeight - mScrollY) / 3));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScrollY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Animator calls onAnimationEnd after a cancel too, so this flag stops a cancelled
            // scroll from settling.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled) {
                    settle(finalTarget);
                }
            }
        });
        mAnimator.start();
    }

    private void settle(int target) {
        int size = mItems.size();
        // Wraps the target into range; in cycle mode the scroll jumps to the same row in range, so
        // nothing moves on screen.
        int index = ((target % size) + size) % size;
        mScrollY = index * mItemHeight;
        invalidate();
        // The listener fires only when the selection actually changes.
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            if (mListener != null) {
                mListener.onSelected(index);
            }
        }
    }

    private void stopAnimation() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator = null;
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }
}
