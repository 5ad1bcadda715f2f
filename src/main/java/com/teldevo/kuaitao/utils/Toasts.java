package com.teldevo.kuaitao.utils;

import android.widget.Toast;

import com.teldevo.kuaitao.LianwoApplication;

/**
 * 简短 Toast
 */
public class Toasts {

    public static void s(String message) {
        if (message == null || message.length() == 0) {
            return;
        }
        // Nothing is shown for an empty message. The application instance is used, so this works
        // without an Activity.
        Toast.makeText(LianwoApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
