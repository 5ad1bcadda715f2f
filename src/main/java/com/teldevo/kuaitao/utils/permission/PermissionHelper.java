package com.teldevo.kuaitao.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 常用权限的申请与通知设置
 */
public class PermissionHelper {

    /**
     * 请求码与页面自己使用的请求码不同，结果只交给这里的回调
     */
    private static final int REQUEST_CAMERA_AND_SDCARD = 0x7101;

    /**
     * 申请相机与存储权限（Android 10 起应用自己的目录不需要存储权限，只申请相机）
     */
    public static void reqCameraAndSDcard(Activity activity, final PermissionListener listener) {
        // On Q and above, only the camera is requested. Below Q, storage is also requested.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new String[]{Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The listener is called once, with onSuccess or onFailure. If everything is already
        // granted, the call happens at once without a system dialog.
        XPermissionUtils.requestPermissions(activity, REQUEST_CAMERA_AND_SDCARD, permissions,
                new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                });
    }

    /**
     * 通知是否已开启
     */
    public static boolean isPermissionOpenNotification(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置
     */
    public static void openPermissionSettingNotification(Activity activity) {
        Intent intent;
        // The app's own notification settings page exists from O on. Earlier versions open the app
        // details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    public interface PermissionListener {
        void onSuccess();

        void onFailure();
    }
}
