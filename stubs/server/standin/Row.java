// Part of the stand-in for the app's PHP server (see ApiServer): one stored record.
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;

/**
 * One record of a {@link Table} (a user, an address, an envelope...): named values, with "id" and "ctime"
 * (seconds) set by the table. A row can be put into a reply as it is; values stay as they were put.
 */
public final class Row extends LinkedHashMap<String, Object> {

    public Row set(String key, Object value) {
        put(key, value);
        return this;
    }

    public int id() {
        return integer("id");
    }

    /** The value as text; "" when absent. */
    public String str(String key) {
        Object v = get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** The value as a whole number; 0 when absent or not a number. */
    public int integer(String key) {
        Object v = get(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The value as an amount of money with two decimals; 0.00 when absent or not a number. */
    public BigDecimal money(String key) {
        Object v = get(key);
        BigDecimal m;
        if (v instanceof BigDecimal) {
            m = (BigDecimal) v;
        } else {
            try {
                m = new BigDecimal(str(key).trim());
            } catch (NumberFormatException e) {
                m = BigDecimal.ZERO;
            }
        }
        return m.setScale(2, RoundingMode.HALF_UP);
    }

    /** True when the value is present and not "", "0" or false. */
    public boolean flag(String key) {
        String s = str(key);
        return !s.isEmpty() && !"0".equals(s) && !"false".equals(s);
    }
}
