/*
 * Holds recharge data nested one level inside "data": an int cyb_to_coupon, the account balances
 * and a list of exchange tiers.
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

public class GetRechargeReturnBean extends BaseResp {

    @SerializedName("data")
    public DataBean mData;

    public static class DataBean {
        @SerializedName("cyb_to_coupon")
        public int mCybToCoupon;
        /**
         * Both balances stay Strings, so callers parse them before any arithmetic; the object is
         * null if "account" is missing.
         */
        @SerializedName("account")
        public AccountBean mAccount;
        /**
         * Null if the server sends no tiers. Each tier pairs a cyb amount with a coupon amount
         * under its coupon_rate_id.
         */
        @SerializedName("cyb_to_coupon_list")
        public List<CybToCouponListBean> mCybToCouponList;

        public static class AccountBean {
            @SerializedName("caiyuanbi")
            public String mCaiyuanbi; // 才元币
            @SerializedName("coupon")
            public String mCoupon;
        }

        // 才元币兑换优惠券的档位
        public static class CybToCouponListBean {
            @SerializedName("coupon_rate_id")
            public int mCouponRateId;
            @SerializedName("cyb")
            public String mCyb;
            @SerializedName("coupon")
            public String mCoupon;
        }
    }
}
