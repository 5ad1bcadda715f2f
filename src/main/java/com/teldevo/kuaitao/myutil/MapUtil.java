package com.teldevo.kuaitao.myutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 调起手机上的地图应用导航到指定位置
 */
public class MapUtil {

    /**
     * 以 geo: 链接打开地图应用，定位到经纬度并标出名称与地址；手机上没有地图应用时提示
     */
    public static void openMapNavigate(Activity activity, double latitude, double longitude, String name, String address) {
        // Blank parts are left out of the label. With only an address, the leading space is
        // trimmed below.
        String label = JudgeStringUtil.isHasData(name) ? name : "";
        if (JudgeStringUtil.isHasData(address)) {
            label = label + " " + address;
        }
        // Example: geo:30.5,114.3?q=30.5,114.3(Shop%20Addr). The label is encoded, so spaces and
        // brackets can't break the query.
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                + "(" + Uri.encode(label.trim()) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets the map app open as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "未检测到地图应用，请安装后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
