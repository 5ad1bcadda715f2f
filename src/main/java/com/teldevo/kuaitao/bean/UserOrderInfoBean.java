package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 扫码得到的收款商户
 */
public class UserOrderInfoBean extends BaseResp {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String mername;
        private String money;
        private String mid;

        public String getAvatar() {
            return avatar;
        }

        public String getMername() {
            return mername;
        }

        public String getMoney() {
            return money;
        }

        public String getMid() {
            return mid;
        }
    }
}
