package com.teldevo.kuaitao.myutil;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexManager {

    private static final Pattern NUM = Pattern.compile("^[0-9]+$");
    private static final Pattern URL = Pattern.compile(
            "^(?i)https?://[\\w\\-]+(\\.[\\w\\-]+)+(:\\d{1,5})?([/?#][^\\s]*)?$");

    /**
     * 全部是数字（不为空）
     */
    public static boolean isNum(String str) {
        return str != null && NUM.matcher(str).matches();
    }

    /**
     * 以 http:// 或 https:// 开头的网址
     */
    public static boolean isURL(String str) {
        // Surrounding spaces are trimmed before matching, unlike isNum.
        return str != null && URL.matcher(str.trim()).matches();
    }
}
