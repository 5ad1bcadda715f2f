/*
 * Holds a list of coupon ledger entries under "data", each a DataBean bound to its JSON keys by
 * @SerializedName.
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

public class GetCouponRecordReturnBean extends BaseResp {

    /**
     * money : 金额
     * action : + /- 表示收入、支出
     * remark : 提现备注
     * avatar : 头像地址
     * serial_number : 支付流水
     */

    @SerializedName("data")
    public List<DataBean> mData;

    public static class DataBean {
        @SerializedName("money")
        public String mMoney;
        @SerializedName("action")
        public String mAction;
        @SerializedName("remark")
        public String mRemark;
        /**
         * ctime is bound but is not among the keys noted above; like most fields here, it is kept
         * as raw text.
         */
        @SerializedName("ctime")
        public String mCtime;
        /**
         * The only int in the entry. money stays a String, and whether it counts as income or
         * spending is carried separately in action.
         */
        @SerializedName("access")
        public int mAccess;
        @SerializedName("avatar")
        public String mAvatar;
        @SerializedName("serial_number")
        public String mSerialNumber;
    }
}
