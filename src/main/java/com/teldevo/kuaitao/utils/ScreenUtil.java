package com.teldevo.kuaitao.utils;

import android.content.Context;

/**
 * 屏幕尺寸与 dp 换算
 */
public class ScreenUtil {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 +
        // 0.5, which becomes 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
