package com.teldevo.kuaitao.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：按请求码记下回调，BasePermissionActivity 收到结果时转交到这里
 */
public class XPermissionUtils {

    /**
     * Listeners are kept by request code until their result arrives. A second request with the
     * same code replaces the first listener.
     */
    private static final SparseArray<OnPermissionListener> sListeners = new SparseArray<>();

    /**
     * 申请权限；已全部授予时直接回调 onPermissionGranted
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        // A listener is stored only when a system request is actually made.
        sListeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionListener listener = sListeners.get(requestCode);
        // Results for request codes not registered here are ignored.
        if (listener == null) {
            return;
        }
        // The listener is removed before it is called, so each request gets at most one answer.
        sListeners.remove(requestCode);
        // An empty result means the request was interrupted, and it is treated as denied. One
        // denied permission makes the whole request denied.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
