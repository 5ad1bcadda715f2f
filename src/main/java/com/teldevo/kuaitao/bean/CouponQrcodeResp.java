/*
 * Holds a coupon QR code response: one DataBean with the url, coupon code, status, verify-sale
 * url, use time, and store and user info.
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public class CouponQrcodeResp extends BaseResp {
    @SerializedName("data")
    public DataBean data;

    public static class DataBean {
        @SerializedName("url")
        public String url;

        @SerializedName("coupon_code")
        public String couponCode;

        /**
         * Test for a used coupon with "Y".equals(status); the field is null when the key is
         * missing.
         */
        @SerializedName("status")
        public String status; //Y-已使用过

        @SerializedName("verify_sale_url")
        public String verifySaleUrl;

        @SerializedName("use_time")
        public String useTime;

        @SerializedName("store")
        public Info store;

        @SerializedName("user")
        public Info user;
    }

    /**
     * A non-static inner class used for both store and user, so each instance keeps a reference to
     * an enclosing CouponQrcodeResp.
     */
    public class Info {
        @SerializedName("uname")
        public String uname;

        @SerializedName("avatar")
        public String avatar;
    }
}
