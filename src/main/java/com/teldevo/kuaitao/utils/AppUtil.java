package com.teldevo.kuaitao.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.teldevo.kuaitao.LianwoApplication;

/**
 * 屏幕尺寸与单位换算
 */
public class AppUtil {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    /**
     * 屏幕可用高度（像素，不含导航栏）
     */
    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * 屏幕完整高度（像素，含状态栏与导航栏）
     */
    public static int getScreenRealHeight() {
        // Uses the application context, so the result does not depend on any activity.
        WindowManager wm = (WindowManager) LianwoApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * 导航栏高度（像素）
     */
    public static int getNavigationBarHeight(Context context) {
        // Returns the system dimension, or 0 when the platform does not define one. The value is
        // returned whether or not a bar is currently shown.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which is 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font size setting, so 42px at 3.0 gives 14sp.
        return (int) (pxValue / fontScale + 0.5f);
    }

    private static DisplayMetrics metrics() {
        return LianwoApplication.getInstance().getResources().getDisplayMetrics();
    }
}
