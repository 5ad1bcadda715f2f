package com.teldevo.kuaitao.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * 截图
 */
public class ScreenShot {

    /**
     * 截取 View 当前显示的内容（View 须已完成布局）
     */
    public static Bitmap takeScreenShot(View view) {
        // The minimum of 1 avoids createBitmap failing on a view that has not been laid out yet.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill means transparent areas of the view come out white instead of
        // transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 截取整个页面（不含状态栏）
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap full = takeScreenShot(decor);
        android.graphics.Rect frame = new android.graphics.Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        // The clamp leaves at least one row, so the crop height never reaches zero.
        int top = Math.max(0, Math.min(frame.top, full.getHeight() - 1));
        if (top == 0) {
            return full;
        }
        Bitmap result = Bitmap.createBitmap(full, 0, top, full.getWidth(), full.getHeight() - top);
        // Only the cropped copy is returned, so the full-size bitmap is freed here.
        full.recycle();
        return result;
    }
}
