package com.teldevo.kuaitao.widget.relativelayout;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出时把布局整体上移，让指定的控件（如底部按钮）露在键盘上方；键盘收起时复位
 */
public class InputManagerHelper {

    private final Activity mActivity;

    private InputManagerHelper(Activity activity) {
        this.mActivity = activity;
    }

    public static InputManagerHelper attachToActivity(Activity activity) {
        return new InputManagerHelper(activity);
    }

    /**
     * @param rootView        整体上移的布局
     * @param lastVisibleView 键盘弹出时需要保持可见的控件
     */
    public InputManagerHelper bind(final ViewGroup rootView, final View lastVisibleView) {
        final View content = mActivity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int screenHeight = content.getRootView().getHeight();
                // Anything below the visible frame counts, navigation bar included; the
                // quarter-screen test tells a keyboard from bars.
                int keyboardHeight = screenHeight - visible.bottom;
                if (keyboardHeight > screenHeight / 4) {
                    int[] location = new int[2];
                    lastVisibleView.getLocationOnScreen(location);
                    // This is how far the view's bottom lies below the visible frame. A negative
                    // value means there is room left, and it lowers the current scroll.
                    int overlap = location[1] + lastVisibleView.getHeight() - visible.bottom;
                    // Clamped at 0 so the layout is never scrolled below its top.
                    int scrollY = Math.max(0, rootView.getScrollY() + overlap);
                    // The listener runs on every layout pass, so it only scrolls when the target
                    // changes.
                    if (scrollY != rootView.getScrollY()) {
                        rootView.scrollTo(0, scrollY);
                    }
                } else if (rootView.getScrollY() != 0) {
                    rootView.scrollTo(0, 0);
                }
            }
        });
        return this;
    }
}
