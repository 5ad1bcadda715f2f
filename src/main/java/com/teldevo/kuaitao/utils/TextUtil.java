package com.teldevo.kuaitao.utils;

import android.content.Context;
import android.widget.TextView;

/**
 * 文字判断与格式化
 */
public class TextUtil {

    public static boolean isEmpty(String str) {
        // Whitespace only counts as empty. For example, "  " returns true.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 输入框的文字为空（去掉首尾空白后）
     */
    public static boolean isEmpty(TextView textView) {
        // A null view also counts as empty.
        return textView == null || isEmpty(textView.getText().toString());
    }

    /**
     * 用参数填充字符串资源中的格式符
     */
    public static String formatString(Context context, int resId, Object... args) {
        // String.format uses the device's default locale for number formatting.
        return String.format(context.getString(resId), args);
    }

    public static boolean isMobileNumber(String phone) {
        return RegUtil.regPhone(phone);
    }

    public static boolean isEmail(String email) {
        return RegUtil.regEmail(email);
    }
}
