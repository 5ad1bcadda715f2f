package com.teldevo.kuaitao.myview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;

/**
 * 带“二楼”的下拉刷新布局。
 * 第一个子控件是头部（下拉时从内容上方露出），第二个子控件是内容；头部里id为tv_pull_hint的TextView显示状态文字。
 * 下拉超过刷新高度松手刷新（onRefresh）；开启二楼（setDoubleLoosenEnable(true)）后继续下拉超过二楼高度松手，
 * 内容整体滑到底部进入二楼（onPullToNextPage），之后调用toNextPageAfterResetToTop()回到顶部。
 */
public class FloorRefreshLayout extends FrameLayout {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_NEXT_PAGE = 3;
    /**
     * A 100 px finger drag moves the content 50 px.
     */
    private static final float DRAG_RATE = 0.5f;

    /**
     * 头部里的状态文字
     */
    public TextView statusTextView;
    private String tip1 = "下拉刷新";
    /**
     * 松手进入二楼的提示
     */
    public String tip2 = "松手有惊喜";
    public String tip_loading = "正在刷新...";
    /**
     * 超过刷新高度时的提示，由setPullTip设置
     */
    private String pullTip = "释放立即刷新";

    private boolean doubleLoosenEnable = false;
    private OnRefreshListener onRefreshListener;

    private int state = STATE_NORMAL;
    /**
     * How far the header and content are pushed down. moveTo keeps it within 0..getHeight().
     */
    private int offset = 0;
    private final int touchSlop;
    private final int minRefreshHeight;
    private float initialY, lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public FloorRefreshLayout(Context context) {
        this(context, null);
    }

    public FloorRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloorRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 50 dp is the smallest refresh height, also used when there is no header.
        minRefreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View header = getHeaderView();
        if (header != null) {
            // Looked up once after inflation. Without tv_pull_hint, setStatus does nothing.
            View status = header.findViewById(R.id.tv_pull_hint);
            if (status instanceof TextView) {
                statusTextView = (TextView) status;
                statusTextView.setText(tip1);
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    /**
     * 下拉超过刷新高度时显示的提示
     */
    public void setPullTip(String tip) {
        this.pullTip = tip;
        // Changes the text at once only when the current drag sits in the zone that shows pullTip.
        if (state == STATE_PULLING && offset >= getRefreshHeight() && offset < getNextPageHeight()) {
            setStatus(tip);
        }
    }

    /**
     * 是否可以继续下拉进入二楼
     */
    public void setDoubleLoosenEnable(boolean enable) {
        this.doubleLoosenEnable = enable;
    }

    /**
     * true：停在刷新高度显示加载中（不回调onRefresh）；false：刷新结束回到顶部
     */
    public void setRefreshing(boolean refreshing) {
        // true does not call onRefresh, unlike startRefresh. false is ignored in the next-page
        // state, so only toNextPageAfterResetToTop leaves it. false is also ignored when already
        // at rest at offset 0.
        if (refreshing) {
            state = STATE_REFRESHING;
            setStatus(tip_loading);
            animateTo(getRefreshHeight(), null);
        } else if (state != STATE_NEXT_PAGE && (state != STATE_NORMAL || offset != 0)) {
            resetToTop();
        }
    }

    /**
     * 从二楼回到顶部
     */
    public void toNextPageAfterResetToTop() {
        resetToTop();
    }

    private void resetToTop() {
        // The state is reset before the animation, so touches work at once. onNormal and the text
        // reset run only if the slide to 0 is not cancelled.
        state = STATE_NORMAL;
        dragging = false;
        animateTo(0, new Runnable() {
            @Override
            public void run() {
                setStatus(tip1);
                if (onRefreshListener != null) {
                    onRefreshListener.onNormal();
                }
            }
        });
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        setStatus(tip_loading);
        // onRefresh is called at once, without waiting for the slide to end.
        animateTo(getRefreshHeight(), null);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private void toNextPage() {
        state = STATE_NEXT_PAGE;
        setStatus(tip2);
        // Slides the content to the full height. The callback runs only if the state is still
        // next-page when the slide ends.
        animateTo(getHeight(), new Runnable() {
            @Override
            public void run() {
                if (state == STATE_NEXT_PAGE && onRefreshListener != null) {
                    onRefreshListener.onPullToNextPage(getHeaderView());
                }
            }
        });
    }

    private View getHeaderView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View getContentView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    /**
     * 刷新时停留的高度：从状态文字到头部底边的距离
     */
    private int getRefreshHeight() {
        View header = getHeaderView();
        if (header == null) {
            return minRefreshHeight;
        }
        int height = header.getMeasuredHeight();
        // A zero height means the text is not laid out yet, so the whole header height is used.
        if (statusTextView != null && statusTextView.getHeight() > 0) {
            int top = 0;
            View view = statusTextView;
            // Sums the offsets of the text's ancestors up to the header. At the resulting offset
            // the text's top meets this layout's top edge. Example: header 200, text top 140 gives
            // 60, raised to the 50 dp minimum if smaller.
            while (view != header && view.getParent() instanceof View) {
                top += view.getTop();
                view = (View) view.getParent();
            }
            height = header.getMeasuredHeight() - top;
        }
        return Math.max(minRefreshHeight, height);
    }

    /**
     * 松手进入二楼需要下拉的高度
     */
    private int getNextPageHeight() {
        // E.g. a refresh height of 60 gives 150.
        return (int) (getRefreshHeight() * 2.5f);
    }

    private void setStatus(String text) {
        if (statusTextView != null) {
            statusTextView.setText(text);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        View header = getHeaderView();
        if (header != null) {
            // The header sits just above the content, with its bottom at offset, so at offset 0 it
            // is hidden above. Laying out from offset keeps positions right if a layout pass
            // happens during a drag.
            header.layout(childLeft, childTop + offset - header.getMeasuredHeight(),
                    childLeft + header.getMeasuredWidth(), childTop + offset);
        }
        View content = getContentView();
        if (content != null) {
            content.layout(childLeft, childTop + offset, childLeft + content.getMeasuredWidth(),
                    childTop + offset + content.getMeasuredHeight());
        }
        // Children after the second stay at the top. They do not move with the drag and are drawn
        // over the header and content.
        for (int i = 2; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    private void moveTo(int target) {
        // Clamped to 0..getHeight(), so dragging up never lifts the content above its resting
        // place.
        target = Math.max(0, Math.min(getHeight(), target));
        int delta = target - offset;
        if (delta == 0) {
            return;
        }
        offset = target;
        View header = getHeaderView();
        if (header != null) {
            // Shifting the views avoids a layout pass on every frame. onLayout rebuilds the same
            // positions from offset.
            header.offsetTopAndBottom(delta);
        }
        View content = getContentView();
        if (content != null) {
            content.offsetTopAndBottom(delta);
        }
        invalidate();
    }

    private void animateTo(int target, final Runnable end) {
        // Cancelling stops two animators from moving the views at once. The cancelled one's end
        // action is skipped by the flag below.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((int) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also fires after cancel, so this flag keeps a cancelled end action
            // from running.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private boolean canChildScrollUp(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        // -1 asks whether the view can scroll toward its top. The pull starts only when no visible
        // descendant can, which covers nested lists.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canChildScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing or in the next-page state nothing is intercepted, so touches reach the
        // children.
        if (!isEnabled() || state == STATE_REFRESHING || state == STATE_NEXT_PAGE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - initialY;
                // Starts only for a downward move past touchSlop with the content at its top.
                // lastY is reset so the slop distance does not become a jump, and a running slide
                // is stopped so the drag continues from the current offset.
                if (!dragging && dy > touchSlop && !canChildScrollUp(getContentView())) {
                    dragging = true;
                    lastY = ev.getY();
                    if (animator != null) {
                        animator.cancel();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the children and sends it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state == STATE_REFRESHING || state == STATE_NEXT_PAGE) {
            return super.onTouchEvent(ev);
        }
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (y - initialY <= touchSlop) {
                        break;
                    }
                    dragging = true;
                    lastY = y;
                }
                // The step is truncated to an int. lastY advances only by the part used, so
                // remainders carry over: 3 px gives step 1 and lastY advances 2, keeping 1 px.
                int step = (int) ((y - lastY) * DRAG_RATE);
                moveTo(offset + step);
                lastY += step / DRAG_RATE;
                // Any move after the drag starts, including upward, counts as pulling.
                state = STATE_PULLING;
                if (offset < getRefreshHeight()) {
                    setStatus(tip1);
                } else if (doubleLoosenEnable && offset >= getNextPageHeight()) {
                    // Shown only with the second floor enabled. Otherwise the text stays pullTip
                    // beyond the refresh height.
                    setStatus(tip2);
                } else {
                    setStatus(pullTip);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The second floor is checked first because its threshold is the higher one.
                    if (doubleLoosenEnable && offset >= getNextPageHeight()) {
                        toNextPage();
                    } else if (offset >= getRefreshHeight()) {
                        startRefresh();
                    } else {
                        resetToTop();
                    }
                }
                break;
        }
        // Always consumes the event, so a gesture that no child takes on DOWN is still tracked
        // here.
        return true;
    }

    public interface OnRefreshListener {
        /**
         * 松手刷新
         */
        void onRefresh();

        /**
         * 松手进入二楼
         */
        void onPullToNextPage(View refreshView);

        /**
         * 回到顶部（普通状态）
         */
        void onNormal();
    }
}
