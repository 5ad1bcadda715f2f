package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 零钱充值的可选金额
 */
public class ChargeUbank extends BaseResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * value is an int and ubank is a string. A missing value parses as 0.
         */
        private int value;
        private String ubank;

        public int getValue() {
            return value;
        }

        public String getUbank() {
            return ubank;
        }
    }
}
