/*
 * Carries an account balance response on top of BaseResp's fields: coupon, caiyuanbi, ubank and
 * total amounts, two already-used amounts and an avatar. Every value is a String such as "0.00",
 * so callers must parse it before any arithmetic.
 */
package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

public class AccountBalanceBean extends BaseResp {

    /**
     * coupon : 0.00
     * caiyuanbi : 0
     * total_amount : 0.00
     * ubank : 0.00
     */

    private String coupon;
    /**
     * avatar is not among the sample keys above, so it stays null when the response leaves it out.
     */
    private String avatar;
    private String caiyuanbi;
    private String total_amount;
    private String ubank;

    /**
     * Like the balances above, both used amounts are Strings and stay null if the response lacks
     * them.
     */
    private String  alreadyUseCyb; //采元币 已用
    private String  alreadyUseUbank; //钱 已用

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCaiyuanbi() {
        return caiyuanbi;
    }

    public void setCaiyuanbi(String caiyuanbi) {
        this.caiyuanbi = caiyuanbi;
    }

    public String getUbank() {
        return ubank;
    }

    public void setUbank(String ubank) {
        this.ubank = ubank;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getAlreadyUseCyb() {
        return alreadyUseCyb;
    }

    public void setAlreadyUseCyb(String alreadyUseCyb) {
        this.alreadyUseCyb = alreadyUseCyb;
    }

    public String getAlreadyUseUbank() {
        return alreadyUseUbank;
    }

    public void setAlreadyUseUbank(String alreadyUseUbank) {
        this.alreadyUseUbank = alreadyUseUbank;
    }
}
