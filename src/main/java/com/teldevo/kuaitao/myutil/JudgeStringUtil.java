package com.teldevo.kuaitao.myutil;

import android.widget.TextView;

/**
 * 字符串判空
 */
public class JudgeStringUtil {

    /**
     * 不为 null 且去掉首尾空白后不为空
     */
    public static boolean isHasData(String str) {
        // Whitespace-only counts as empty; "  " gives false.
        return str != null && str.trim().length() > 0;
    }

    public static boolean isEmpty(String str) {
        return !isHasData(str);
    }

    /**
     * 输入框的文字不为空（去掉首尾空白后）
     */
    public static boolean isHasData(TextView textView) {
        // A null TextView counts as empty.
        return textView != null && isHasData(textView.getText().toString());
    }

    public static boolean isEmpty(TextView textView) {
        return !isHasData(textView);
    }
}
