package com.teldevo.kuaitao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查、申请、处理申请结果、打开应用设置
 */
public class PermissionUtils {

    /**
     * 检查多个权限：都已授予 → onHasPermission；有被拒绝过的 → onUserHasAlreadyTurnedDown；
     * 其余（首次申请或被拒绝且不再询问）→ onUserHasAlreadyTurnedDownAndDontAsk
     */
    public static void checkMorePermissions(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        // Only permissions not yet granted are passed on to the callbacks.
        List<String> denied = getDeniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            callBack.onHasPermission();
            return;
        }
        String[] deniedArray = denied.toArray(new String[0]);
        // If any one denied permission still allows a rationale, the whole group goes to
        // onUserHasAlreadyTurnedDown.
        if (isShouldShowRequestPermissionRationale(context, deniedArray)) {
            callBack.onUserHasAlreadyTurnedDown(deniedArray);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(deniedArray);
        }
    }

    /**
     * If everything is already granted, nothing is requested and no result callback will follow.
     * Callers should check first.
     */
    public static void requestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        List<String> denied = getDeniedPermissions(activity, permissions);
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * 处理申请结果：都已授予 → onHasPermission；被拒绝但还可再问 → onUserHasAlreadyTurnedDown；
     * 被拒绝且不再询问 → onUserHasAlreadyTurnedDownAndDontAsk
     */
    public static void onRequestMorePermissionsResult(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        List<String> denied = getDeniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            callBack.onHasPermission();
            return;
        }
        String[] deniedArray = denied.toArray(new String[0]);
        if (isShouldShowRequestPermissionRationale(context, deniedArray)) {
            callBack.onUserHasAlreadyTurnedDown(deniedArray);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(deniedArray);
        }
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void toAppSetting(Activity activity, int requestCode) {
        // This opens the settings page with startActivityForResult, so the caller can check
        // permissions again when it returns.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    private static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * A Context that is not an Activity always returns false here, so such callers always land in
     * onUserHasAlreadyTurnedDownAndDontAsk. The system also answers false before the first
     * request, which is why first requests share that branch.
     */
    private static boolean isShouldShowRequestPermissionRationale(Context context, String[] permissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }
}
