package com.teldevo.kuaitao.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtils {

    public static void show(Context context, String message, int duration) {
        if (context == null || message == null || message.length() == 0) {
            return;
        }
        // The application context keeps the toast from holding onto an Activity.
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }

    public static void showShort(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    /**
     * 操作成功的提示，显示在屏幕中间
     */
    public static void showSuccessToast(Context context, String message) {
        // A null context or an empty message shows nothing.
        if (context == null || message == null || message.length() == 0) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        toast.show();
    }
}
