package com.teldevo.kuaitao.module.moneyres.entity;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 使用财源生成的订单
 */
public class OrderToGenerateBean extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The field name matches the JSON key order_id, so no SerializedName is needed.
         */
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
