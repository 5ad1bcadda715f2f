package com.teldevo.kuaitao.widget;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 首页搜索的底部抽屉行为，布局里用 app:layout_behavior="com.teldevo.kuaitao.widget.MBottomSheetBehavior"
 */
public class MBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public MBottomSheetBehavior() {
        super();
    }

    public MBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 取出view上设置的MBottomSheetBehavior
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> MBottomSheetBehavior<V> from(V view) {
        // Like BottomSheetBehavior.from, but throws unless the behaviour on the view is this
        // subclass, so the cast below cannot fail.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only children of a CoordinatorLayout carry a behaviour.
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof MBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with MBottomSheetBehavior");
        }
        return (MBottomSheetBehavior<V>) behavior;
    }
}
