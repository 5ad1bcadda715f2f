package com.teldevo.kuaitao.bean;

import java.io.Serializable;

/**
 * 店铺标签：文字、是否填充（"1" 填充）和颜色（不带 # 的十六进制）
 */
public class LabelBean implements Serializable {
    public String ordinary_label;
    public String is_fill;
    /**
     * Stored without the leading #. Add it before Color.parseColor, which requires the # sign.
     */
    public String color;

    public String getOrdinary_label() {
        return ordinary_label;
    }

    public void setOrdinary_label(String ordinary_label) {
        this.ordinary_label = ordinary_label;
    }

    public String getIs_fill() {
        return is_fill;
    }

    public void setIs_fill(String is_fill) {
        this.is_fill = is_fill;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
