/*
 * Holds wallet balances at the top level of the reply rather than under "data", as private Strings
 * behind getters and setters.
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public class MyWalletBean extends BaseResp {

    /**
     * avatar : 头像
     * caiyuanbi : 才元币数量
     * ubank : 财遇币数量
     * coupon : 优惠劵数量
     */

    @SerializedName("avatar")
    private String avatar;
    @SerializedName("caiyuanbi")
    private String caiyuanbi;
    @SerializedName("ubank")
    private String ubank;
    @SerializedName("coupon")
    private String coupon;
    /**
     * alreadyUseCyb and alreadyUseUbank use camelCase keys, unlike the snake_case keys elsewhere
     * in these beans. The annotation text must match the JSON key exactly, or the field stays
     * null.
     */
    @SerializedName("alreadyUseCyb")
    private String alreadyUseCyb;
    @SerializedName("alreadyUseUbank")
    private String alreadyUseUbank;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Counts arrive as Strings, so callers parse them before arithmetic and must handle null when
     * a key is missing.
     */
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

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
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
