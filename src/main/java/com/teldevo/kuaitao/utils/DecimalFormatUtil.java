package com.teldevo.kuaitao.utils;

import java.math.BigDecimal;

/**
 * 金额保留两位小数（四舍五入），如 "3.5" → "3.50"；空值或不是数字时为 "0.00"
 */
public class DecimalFormatUtil {

    public static String keep2Decimal(String value) {
        if (value == null || value.trim().length() == 0) {
            return "0.00";
        }
        try {
            // Rounds half up: "2.345" gives "2.35". Exponent forms such as "1e2" are accepted and
            // give "100.00".
            return new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    public static String keep2Decimal(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.00";
        }
        // String.valueOf keeps the short decimal form, so 2.675 gives "2.68". new
        // BigDecimal(2.675) would see 2.67499… and give "2.67".
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
