package com.teldevo.kuaitao.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具，默认格式 "yyyy-MM-dd HH:mm:ss"
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String millis2String(long millis) {
        // A new format is made on every call because SimpleDateFormat is not safe to share between
        // threads.
        return millis2String(millis, new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * 当前时间，格式 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getNowString() {
        return millis2String(System.currentTimeMillis());
    }

    public static int getCurrenYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份 1~12
     */
    public static int getCurrenMonth() {
        // Calendar counts months from 0, so 1 is added.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrenDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 指定时间距现在的时长，以 unit 毫秒为单位（如 86400000 为天），未来为正、过去为负
     */
    public static long getTimeSpanByNow(long millis, int unit) {
        // Integer division drops the fraction toward zero. For example, 1.5 days ahead gives 1 and
        // 1.5 days ago gives -1. A unit of 0 throws ArithmeticException.
        return (millis - System.currentTimeMillis()) / unit;
    }
}
