package com.teldevo.kuaitao.myutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.teldevo.kuaitao.LianwoApplication;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * 屏幕的完整高度（含状态栏与导航栏）
     */
    public static int getFullScreenHeight() {
        WindowManager wm = (WindowManager) LianwoApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize includes the status and navigation bars, unlike getSize.
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * 设置状态栏颜色
     *
     * @param alpha    颜色的不透明度 0~1
     * @param darkFont 状态栏文字是否用深色
     */
    public static void setStatusBarColor(Activity activity, int color, float alpha, boolean darkFont) {
        // setStatusBarColor exists from API 21. Older versions are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Without clearing the translucent flag and requesting system bar backgrounds, the color
        // has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Alpha is clamped to 0–1 and then scaled, e.g. 0.5 → round(127.5) = 128. Any alpha in
        // color itself is ignored.
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        window.setStatusBarColor(Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
        // The light status bar flag exists from API 23. Other visibility flags are kept because
        // only this bit is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
