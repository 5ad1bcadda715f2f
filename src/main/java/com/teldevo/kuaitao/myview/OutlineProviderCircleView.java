package com.teldevo.kuaitao.myview;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆角轮廓：配合setClipToOutline(true)把控件裁剪成指定半径（px）的圆角矩形
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class OutlineProviderCircleView extends ViewOutlineProvider {

    private final int mRadius;

    public OutlineProviderCircleView(int radius) {
        this.mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The rect is built from the view's size when the outline is requested. mRadius is in
        // pixels, not dp.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
    }
}
