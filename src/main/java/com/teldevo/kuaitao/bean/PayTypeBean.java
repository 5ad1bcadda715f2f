package com.teldevo.kuaitao.bean;

/**
 * 支付方式：type "0" 支付宝，"1" 微信支付，"4" 优惠券余额；drawable 为图标
 */
public class PayTypeBean {
    /**
     * A String code, so compare with "0".equals(type) and not ==. The codes are "0", "1" and "4"
     * as listed above.
     */
    private String type;
    private int drawable;

    public String getType() {
        return type;
    }

    public int getDrawable() {
        return drawable;
    }
}
