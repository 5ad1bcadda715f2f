/*
 * Serializable holder for a single integer bonus code, set through the constructor or setter and
 * read through the public field or the getter.
 */
package com.teldevo.kuaitao.socket;

import java.io.Serializable;

public class FinancialDetailsEventBean implements Serializable {
    public int bonus_code;

    public FinancialDetailsEventBean(int bonus_code) {
        this.bonus_code = bonus_code;
    }

    public int getBonus_code() {
        return bonus_code;
    }

    public void setBonus_code(int bonus_code) {
        this.bonus_code = bonus_code;
    }
}
