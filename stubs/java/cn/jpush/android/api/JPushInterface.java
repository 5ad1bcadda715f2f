/*
 * Stand-in written for this project for JPush (cn.jpush.android.api), a push service that can't be had
 * here; it is not rebuilt and receives nothing. It keeps what the app asks of it: whether push is stopped
 * and the alias set (isPushStopped / getAlias, for tests).
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile boolean pushStopped = false;
    private static volatile String alias;

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /**
     * The alias last set and not deleted, or null.
     */
    public static String getAlias() {
        return alias;
    }
}
