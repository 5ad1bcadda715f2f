package com.teldevo.kuaitao.view;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 可拖动的悬浮按钮：按住拖到父布局内任意位置，松手后贴到最近的左边或右边；没有拖动时按普通点击处理
 */
public class DragFloatActionButton extends FloatingActionButton {

    private final int mTouchSlop;
    private float mDownRawX, mDownRawY;
    private float mStartX, mStartY;
    private boolean mIsDrag;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movement within the touch slop still counts as a tap.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsDrag = false;
                // Raw screen coordinates are used because event coordinates move along with the
                // button while it is dragged.
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mStartX = getX();
                mStartY = getY();
                // This stops a scrolling parent from taking over the gesture mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                if (!mIsDrag && Math.hypot(dx, dy) > mTouchSlop) {
                    mIsDrag = true;
                    // 开始拖动后不再算点击：让按钮取消按下和长按
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mIsDrag) {
                    View parent = (View) getParent();
                    // Position is clamped to the parent. If the parent is narrower than the
                    // button, max with 0 pins it to the left edge.
                    float x = Math.max(0, Math.min(parent.getWidth() - getWidth(), mStartX + dx));
                    float y = Math.max(0, Math.min(parent.getHeight() - getHeight(), mStartY + dy));
                    setX(x);
                    setY(y);
                    // Moves are consumed so the button does not show a pressed state or fire a
                    // long press while dragging.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mIsDrag) {
                    // 贴边
                    View parent = (View) getParent();
                    // The button's center is compared with the parent's center. For example, with
                    // a parent width of 1080 and a 150 px button at x 400, the center is 475,
                    // which is less than 540, so it snaps to 0. Only x is animated; y stays where
                    // it was dropped.
                    float targetX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                    animate().x(targetX).setDuration(200).start();
                    // Returning here skips super, so the end of a drag never counts as a click.
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(event);
    }
}
