package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 待支付订单
 */
public class GetOrderDataReturnBean extends BaseResp {
    public DataBean data;

    public static class DataBean {
        /**
         * Maps the JSON key pay_money. The value is a string, so parse it before arithmetic.
         */
        @SerializedName("pay_money")
        public String mPayMoney;
    }
}
