/*
 * Replacement written for this project for Stetho's LogUtil (com.facebook.stetho.common), which no
 * registry serves: debug lines through android.util.Log under Stetho's tag, the message being
 * String.format(format, args).
 */
package com.facebook.stetho.common;

import android.util.Log;

import java.util.Locale;

public class LogUtil {

    private static final String TAG = "stetho";

    public static void d(String format, Object... args) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.format(Locale.US, format, args));
        }
    }
}
