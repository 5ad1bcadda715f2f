package com.teldevo.kuaitao.myutil;

import android.app.Activity;

/**
 * 统计埋点。统计服务未接入，这里只记日志。
 */
public class UmengUtil {

    private static final String TAG = UmengUtil.class.getSimpleName();

    public static void eventById(int eventNameResId) {
        // Logs only the resource id number, not the resolved event name.
        LogUtil.d(TAG, "event: " + eventNameResId);
    }

    /**
     * The lifecycle hooks have no effect, so callers can keep calling them.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onPageStart() {
    }

    public static void onPageEnd() {
    }
}
