package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 订单支付结果
 */
public class PayOrderCoinsReturnBean extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Maps the response key out_trade_no onto this field, so the Java name can change without
         * breaking parsing.
         */
        @SerializedName("out_trade_no")
        public String mOutTradeNo;
    }
}
