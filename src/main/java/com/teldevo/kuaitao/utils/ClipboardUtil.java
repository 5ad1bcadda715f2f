package com.teldevo.kuaitao.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.teldevo.kuaitao.LianwoApplication;

/**
 * 剪贴板
 */
public class ClipboardUtil {

    public static void copyText(String text) {
        ClipboardManager cm = (ClipboardManager) LianwoApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService may return null. In that case the copy is skipped without any notice.
        if (cm != null) {
            // "text" is only the clip label, not the copied content.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
