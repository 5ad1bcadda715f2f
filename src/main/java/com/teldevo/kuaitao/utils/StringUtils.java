package com.teldevo.kuaitao.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 依次把 searchList 中的每个词替换为 replacementList 中对应的词
     */
    public static String replaceEach(String text, String[] searchList, String[] replacementList) {
        // Each replacement is made once, and text that has already been inserted is not searched
        // again. Both arrays must have the same length.
        return org.apache.commons.lang3.StringUtils.replaceEach(text, searchList, replacementList);
    }

    /**
     * 值为 null 时返回 ""，否则返回它的文字
     */
    public static String isEmptyValue(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Whitespace counts as content here, unlike TextUtil.isEmpty. For example, "  " is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
