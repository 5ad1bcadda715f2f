package com.teldevo.kuaitao.widget.picker;

import android.content.Context;

/**
 * 屏幕宽高（px）
 */
public class ScreenUtils {

    /**
     * Reads the current display metrics on each call; nothing is cached.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
