package com.teldevo.kuaitao.utils;

import android.content.Context;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * 屏幕宽度（像素）
     */
    public static int getDeviceWidth(Context context) {
        // Uses the given context's resources, whereas AppUtil always reads the application's.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
