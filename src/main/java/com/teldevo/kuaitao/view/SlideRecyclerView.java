package com.teldevo.kuaitao.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 条目可以左滑露出删除按钮的RecyclerView。
 * 条目根布局是横向的ViewGroup：内容占满宽度，删除按钮（定宽）排在右边屏幕外，左滑的距离就是按钮的宽度。
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Horizontal speed in px per second past which a release opens or closes the row however far
     * it was dragged.
     */
    private static final int SNAP_VELOCITY = 600;

    private final int mTouchSlop;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;

    /**
     * 正在滑动或已经打开的条目
     */
    private ViewGroup mFlingView;
    private int mMenuViewWidth;
    private float mFirstX, mFirstY, mLastX;
    private boolean mIsSlide;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
        // 复用的条目回到关闭状态
        setRecyclerListener(new RecyclerListener() {
            @Override
            public void onViewRecycled(ViewHolder holder) {
                // A recycled view may be the open row; drop the reference and stop the animation
                // so computeScroll does not move a view now showing another item.
                if (holder.itemView == mFlingView) {
                    mScroller.forceFinished(true);
                    mFlingView = null;
                }
                // Reused rows always start closed.
                holder.itemView.scrollTo(0, 0);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        obtainVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running open or close animation where it is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mFirstX = mLastX = x;
                mFirstY = y;
                View touched = findChildViewUnder(x, y);
                if (mFlingView != null && mFlingView.getScrollX() != 0) {
                    // 已有打开的条目：点在它的删除按钮上照常响应，点在别处先把它关上
                    boolean onMenu = touched == mFlingView && x > mFlingView.getRight() - mFlingView.getScrollX();
                    // With right 1080 and scrollX 200, touches at x > 880 count as on the menu;
                    // anything else only closes the row and the whole gesture is consumed.
                    if (!onMenu) {
                        smoothClose();
                        return true;
                    }
                    // Touches on the menu go through so the delete button gets its click.
                    return super.onInterceptTouchEvent(e);
                }
                // Only a ViewGroup row can slide; empty space or a plain view leaves nothing to
                // drag, and a menu width of 0 blocks the slide.
                mFlingView = touched instanceof ViewGroup ? (ViewGroup) touched : null;
                mMenuViewWidth = mFlingView == null ? 0 : menuWidthOf(mFlingView);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the move passes the slop and is more horizontal than vertical, the gesture
                // is taken from the children and from list scrolling.
                if (isHorizontalSlide(x, y)) {
                    mIsSlide = true;
                    mLastX = x;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        if (!mIsSlide && e.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSlide(x, e.getY())) {
            // 条目本身不接收触摸时事件直接到这里，同样开始侧滑
            mIsSlide = true;
            mLastX = x;
            // The list is sent a cancel so any scroll it had started stops before the row takes
            // over.
            MotionEvent cancel = MotionEvent.obtain(e);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        // Vertical gestures and touches off a row fall through to normal list scrolling.
        if (!mIsSlide || mFlingView == null) {
            return super.onTouchEvent(e);
        }
        obtainVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Dragging left raises scrollX; clamped to 0..menu width so the row never opens
                // past its button or moves right.
                int scrollX = mFlingView.getScrollX() + (int) (mLastX - x);
                mFlingView.scrollTo(Math.max(0, Math.min(mMenuViewWidth, scrollX)), 0);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give px per second, the same scale as SNAP_VELOCITY; negative
                // means a leftward fling.
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                if (velocity < -SNAP_VELOCITY) {
                    smoothOpen();
                } else if (velocity > SNAP_VELOCITY) {
                    smoothClose();
                } else if (mFlingView.getScrollX() >= mMenuViewWidth / 2) {
                    smoothOpen();
                } else {
                    smoothClose();
                }
                releaseVelocity();
                mIsSlide = false;
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the animation one frame; invalidate keeps computeScroll coming until the
        // scroller finishes.
        if (mScroller.computeScrollOffset()) {
            if (mFlingView != null) {
                mFlingView.scrollTo(mScroller.getCurrX(), 0);
            }
            invalidate();
        }
    }

    /**
     * 关闭打开的条目
     */
    public void closeMenu() {
        // Jumps closed without animation; with no open row it only stops the scroller.
        mScroller.forceFinished(true);
        if (mFlingView != null && mFlingView.getScrollX() != 0) {
            mFlingView.scrollTo(0, 0);
        }
        mFlingView = null;
    }

    private void smoothOpen() {
        int scrollX = mFlingView.getScrollX();
        // Both animations run 200 ms from the current offset, so a half-dragged row finishes from
        // where it was left.
        mScroller.startScroll(scrollX, 0, mMenuViewWidth - scrollX, 0, 200);
        invalidate();
    }

    private void smoothClose() {
        int scrollX = mFlingView.getScrollX();
        mScroller.startScroll(scrollX, 0, -scrollX, 0, 200);
        invalidate();
    }

    private boolean isHorizontalSlide(float x, float y) {
        float dx = x - mFirstX;
        float dy = y - mFirstY;
        // A null row or zero menu width means there is nothing to slide, so the move stays list
        // scrolling.
        return mFlingView != null && mMenuViewWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
    }

    /**
     * 条目里排在右边界之外的部分（删除按钮）的宽度
     */
    private int menuWidthOf(ViewGroup row) {
        int right = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child.getVisibility() != GONE) {
                right = Math.max(right, child.getRight());
            }
        }
        // Row width 1080, no right padding, button right edge at 1260 gives 180; children laid out
        // inside the width give 0.
        return Math.max(0, right + row.getPaddingRight() - row.getWidth());
    }

    private void obtainVelocity(MotionEvent e) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
    }

    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
