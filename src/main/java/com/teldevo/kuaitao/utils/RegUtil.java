package com.teldevo.kuaitao.utils;

import java.util.regex.Pattern;

/**
 * 手机号、邮箱格式校验
 */
public class RegUtil {

    /**
     * 中国大陆手机号：1 开头，第二位 3~9，共 11 位数字
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 邮箱：名称@域名.后缀
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Null is false. The number must be exactly 11 digits with no spaces or "+86".
     */
    public static boolean regPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean regEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
