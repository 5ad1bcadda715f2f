/*
 * Holds one coupon message under "data". money is an int, so a non-numeric value there makes
 * parsing fail, while username, time and status stay Strings.
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * merchant_name : 商户名称
 * money : 代金券 数量
 * avatar : 用户头像
 *
 */
public class MsgCouponReturnBean extends BaseResp {

    @SerializedName("data")
    public DataBean mData;

    public static class DataBean {
        @SerializedName("merchant_name")
        public String mMerchantName;
        @SerializedName("money")
        public int mMoney;
        @SerializedName("username")
        public String mUsername;
        @SerializedName("time")
        public String mTime;
        @SerializedName("status")
        public String mStatus;
        @SerializedName("avatar")
        public String mAvatar;
    }
}
