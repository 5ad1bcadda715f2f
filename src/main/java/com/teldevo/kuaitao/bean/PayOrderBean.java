package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 向商家付款的订单
 */
public class PayOrderBean extends BaseResp {
    /**
     * Stays null unless the response fills it, so check it before calling getOrder_id.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The order id is an opaque String and is never parsed as a number here.
         */
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
