package com.teldevo.kuaitao.utils;

import android.support.v4.content.ContextCompat;

import com.teldevo.kuaitao.LianwoApplication;

/**
 * 读取应用资源
 */
public class AppUtils {

    public static String getString(int resId) {
        return LianwoApplication.getInstance().getString(resId);
    }

    public static int getColor(int resId) {
        // ContextCompat picks the color lookup that suits the running API level.
        return ContextCompat.getColor(LianwoApplication.getInstance(), resId);
    }
}
