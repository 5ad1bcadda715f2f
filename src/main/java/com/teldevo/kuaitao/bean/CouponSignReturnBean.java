/*
 * Parses a coupon sign response whose DataBean holds the user's name and avatar, the bonus money,
 * message and code, a target uid and a list of title and content entries. DataBean and both nested
 * classes are Serializable, so the whole data object can be passed on once parsed. The outer
 * response does not declare Serializable itself.
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.io.Serializable;
import java.util.List;

public class CouponSignReturnBean extends BaseResp {

    @SerializedName("data")
    public DataBean mData;

    public static class DataBean implements Serializable {
        @SerializedName("userinfo")
        public UserinfoBean mUserinfo;
        @SerializedName("bonus_money")
        public String mBonusMoney;
        @SerializedName("bonus_msg")
        public String mBonusMsg;
        @SerializedName("bonus_code")
        public String mBonusCode;
        /**
         * to_uid is a String here, while ClockListBean keeps to_uid as an Integer.
         */
        @SerializedName("to_uid")
        public String mToUid;
        @SerializedName("data_list")
        public List<DataListBean> mDataList;

        public static class UserinfoBean implements Serializable {
            @SerializedName("uname")
            public String mUname;
            @SerializedName("avatar")
            public String mAvatar;
        }

        public static class DataListBean implements Serializable{
            @SerializedName("content")
            public String mContent;
            @SerializedName("title")
            public String mTitle;
        }
    }
}
