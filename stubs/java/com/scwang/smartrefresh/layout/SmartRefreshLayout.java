/*
 * Replacement written for this project for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no
 * registry serves. A layout around one content child (set in XML): pulled down while the content is at its
 * top, it shows a header and, let go past it, calls OnRefreshListener.onRefresh; pulled up while the content
 * is at its end (load more enabled and a listener set), it shows a footer and calls onLoadMore. Each stays
 * open until finishRefresh / finishLoadMore, which show the result for a moment and close. A disabled
 * layout (setEnabled(false)) takes no pulls. It reads no XML attributes.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;
    private static final int STATE_FINISHING = 5;

    private static final int FINISH_DURATION = 500;

    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final TextView mHeader;
    private final TextView mFooter;
    private View mContent;

    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;

    private int mState = STATE_NONE;
    private float mTouchY;
    private float mSpinner;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = createTip(context, Gravity.TOP);
        mFooter = createTip(context, Gravity.BOTTOM);
    }

    private TextView createTip(Context context, int gravity) {
        TextView tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(Color.GRAY);
        tip.setTextSize(14);
        tip.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight, gravity));
        tip.setVisibility(INVISIBLE);
        return tip;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        addView(mHeader);
        addView(mFooter);
        moveSpinner(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * Also enables load more, unless setEnableLoadMore was called before.
     */
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
    }

    public void setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
    }

    /**
     * The view above the content that shows the refresh's state.
     */
    public View getRefreshHeader() {
        // This gives the plain TextView that serves as the header, while the library's method
        // returns a RefreshHeader.
        return mHeader;
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    public void finishRefresh(boolean success) {
        if (mState == STATE_REFRESHING) {
            finish(mHeader, success ? "刷新完成" : "刷新失败");
        }
    }

    public void finishLoadMore(boolean success) {
        if (mState == STATE_LOADING) {
            finish(mFooter, success ? "加载完成" : "加载失败");
        }
    }

    private void finish(TextView tip, String text) {
        mState = STATE_FINISHING;
        tip.setText(text);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateSpinner(0);
            }
        }, FINISH_DURATION);
    }

    // ---------------------------------------------------------------- the pull

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (mState != STATE_PULL_DOWN && mState != STATE_PULL_UP) {
            if (action == MotionEvent.ACTION_DOWN) {
                mTouchY = e.getY();
            } else if (action == MotionEvent.ACTION_MOVE && mState == STATE_NONE && isEnabled() && mContent != null) {
                float dy = e.getY() - mTouchY;
                if (dy > mTouchSlop && mRefreshListener != null && !canScroll(-1)) {
                    startPull(e, STATE_PULL_DOWN);
                } else if (dy < -mTouchSlop && mEnableLoadMore && mLoadMoreListener != null && !canScroll(1)) {
                    startPull(e, STATE_PULL_UP);
                }
            }
            if (mState != STATE_PULL_DOWN && mState != STATE_PULL_UP) {
                return super.dispatchTouchEvent(e);
            }
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float offset = (e.getY() - mTouchY) / 2;
                moveSpinner(mState == STATE_PULL_DOWN ? Math.max(0, offset) : Math.min(0, offset));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
        }
        return true;
    }

    private void startPull(MotionEvent e, int state) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mState = state;
        mTouchY = e.getY() - (state == STATE_PULL_DOWN ? mTouchSlop : -mTouchSlop);
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void release() {
        if (mState == STATE_PULL_DOWN && mSpinner >= mHeaderHeight) {
            mState = STATE_REFRESHING;
            mHeader.setText("正在刷新...");
            animateSpinner(mHeaderHeight);
            mRefreshListener.onRefresh(this);
        } else if (mState == STATE_PULL_UP && -mSpinner >= mHeaderHeight) {
            mState = STATE_LOADING;
            mFooter.setText("正在加载...");
            animateSpinner(-mHeaderHeight);
            mLoadMoreListener.onLoadMore(this);
        } else {
            mState = STATE_FINISHING;
            animateSpinner(0);
        }
    }

    private void moveSpinner(float spinner) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        mHeader.setTranslationY(spinner - mHeaderHeight);
        mFooter.setTranslationY(spinner + mHeaderHeight);
        mHeader.setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
        mFooter.setVisibility(spinner < 0 ? VISIBLE : INVISIBLE);
        if (mState == STATE_PULL_DOWN) {
            mHeader.setText(spinner >= mHeaderHeight ? "释放立即刷新" : "下拉可以刷新");
        } else if (mState == STATE_PULL_UP) {
            mFooter.setText(-spinner >= mHeaderHeight ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void animateSpinner(final float to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mSpinner, to);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (to == 0 && mState == STATE_FINISHING) {
                    mState = STATE_NONE;
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Whether the list inside the content (the content itself, or the first scrolling view in it) can
     * still scroll that way (-1 up, 1 down).
     */
    private boolean canScroll(int direction) {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(mContent);
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
                return view.canScrollVertically(direction);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    views.add(group.getChildAt(i));
                }
            }
        }
        return mContent.canScrollVertically(direction);
    }
}
