/*
 * Holds the "data" object of a coupon info reply. DataBean binds eight JSON keys, all as Strings,
 * so amounts such as cyb_num and coupon_num reach callers as text and must be parsed before any
 * arithmetic.
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * cyb_num : 账户余额
 * avatar : 用户头像地址
 * time : 时间
 * status_msg ： 优惠卷账户 / 才元币账户
 * username : 用户名
 * serial_number : 支付流水
 * transactionType ： 红包的类型 （优惠卷）/（才元币）
 * coupon_num:  发出优惠券数量
 *
 */
public class GetCouponInfoReturnBean extends BaseResp{

    /**
     * Null when the reply lacks "data".
     */
    @SerializedName("data")
    public DataBean mData;

    public static class DataBean {
        @SerializedName("cyb_num")
        public String mCybNum;
        @SerializedName("avatar")
        public String mAvatar;
        @SerializedName("time")
        public String mTime;
        @SerializedName("status_msg")
        public String mStatusMsg;
        @SerializedName("username")
        public String mUsername;
        @SerializedName("serial_number")
        public String mSerialNumber;
        @SerializedName("transactionType")
        public String mTransactionType;
        @SerializedName("coupon_num")
        public String mCouponNum;

    }
}
