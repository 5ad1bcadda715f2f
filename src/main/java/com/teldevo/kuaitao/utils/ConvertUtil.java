package com.teldevo.kuaitao.utils;

/**
 * 类型转换
 */
public class ConvertUtil {

    /**
     * 字符串转整数，不是整数时为 0
     */
    public static int stringToInt(String str) {
        if (str == null) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed. Out-of-range input such as "3000000000" also gives
            // 0.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
