package com.teldevo.kuaitao.myutil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 金额、数字、日期的格式化
 */
public class FormatUtil {

    /**
     * 保留两位小数（四舍五入），如 3.5 → "3.50"；空值为 "0.00"，不是数字时原样返回
     */
    public static String retainTwoPlaces(String value) {
        if (JudgeStringUtil.isEmpty(value)) {
            return "0.00";
        }
        try {
            // Trimmed first. Example: " 3.456" gives "3.46". toPlainString keeps "1000.00" from
            // being written with an exponent.
            return new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 四舍五入取整
     */
    public static int doubleToIntHalfUp(double value) {
        // HALF_UP rounds away from zero: 2.5 gives 3 and -2.5 gives -3.
        return new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * 去掉金额中的人民币符号与单位（¥、￥、元）
     */
    public static String replaceRMBUnit(String money) {
        if (money == null) {
            return null;
        }
        // Removes both the half-width ¥ and the full-width ￥.
        return money.replace("¥", "").replace("￥", "").replace("元", "").trim();
    }

    /**
     * 毫秒时间 → "yyyy-MM-dd HH:mm:ss"
     */
    public static String getStringDateYmdHms(long millis) {
        // Uses the device locale and the default time zone. A new formatter is made on each call,
        // so no SimpleDateFormat is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
