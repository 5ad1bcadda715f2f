package com.teldevo.kuaitao.myutil;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 系统媒体库
 */
public class SystemMediaUtil {

    /**
     * 相册返回的 Uri 对应的本地文件路径，取不到时返回 null
     */
    public static String getPathFromContentUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Some providers lack the DATA column or hold null in it, and the result is then null.
            // Any exception is logged and also ends in null.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
