package com.teldevo.kuaitao.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额显示格式
 */
public class MoneyUtil {

    /**
     * 两位小数，如 "3.5" → "3.50"；空值或不是数字时为 "0.00"
     */
    public static String formatTwoMoney(String money) {
        BigDecimal value = parse(money);
        return format("0.00", value);
    }

    /**
     * 千分位加两位小数，如 "1234.5" → "1,234.50"；空值或不是数字时为 "0.00"
     */
    public static String addComma(String money) {
        BigDecimal value = parse(money);
        return format("#,##0.00", value);
    }

    /**
     * Commas are removed first, so already formatted text such as "1,234.5" parses again. Null,
     * blank or text that is not a number becomes zero.
     */
    private static BigDecimal parse(String money) {
        if (money == null) {
            return BigDecimal.ZERO;
        }
        String s = money.replace(",", "").trim();
        if (s.length() == 0) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String format(String pattern, BigDecimal value) {
        // US symbols keep "." as the decimal point and "," for grouping whatever the device
        // language is.
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        // Halves round up, so "2.345" becomes "2.35".
        df.setRoundingMode(java.math.RoundingMode.HALF_UP);
        return df.format(value);
    }
}
