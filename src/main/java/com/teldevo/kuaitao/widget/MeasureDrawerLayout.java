package com.teldevo.kuaitao.widget;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

/**
 * DrawerLayout只接受EXACTLY测量；这里把宽高都按给定的大小精确测量，放在wrap_content的父布局里也不会报错
 */
public class MeasureDrawerLayout extends DrawerLayout {

    public MeasureDrawerLayout(Context context) {
        super(context);
    }

    public MeasureDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Mode is forced to EXACTLY with whatever size the parent passed; under wrap_content that
        // is the parent's limit, so the drawer takes all the space it may.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
