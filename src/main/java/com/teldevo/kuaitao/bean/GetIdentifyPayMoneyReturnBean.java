/*
 * Wraps one pay_money value, kept as a String inside the "data" object, on top of BaseResp.
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public class GetIdentifyPayMoneyReturnBean extends BaseResp{

    @SerializedName("data")
    public DataBean mData;

    public static class DataBean {
        @SerializedName("pay_money")
        public String mPayMoney;
    }
}
