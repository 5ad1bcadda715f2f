package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 提现账户：type 1 支付宝，2 微信
 */
public class UserBindListBean extends BaseResp {
    private List<UserBindListData> data;

    public List<UserBindListData> getData() {
        return data;
    }

    public static class UserBindListData {
        /**
         * A String code, so test "1".equals(type) or "2".equals(type) for the two account kinds
         * listed above.
         */
        private String type;
        /**
         * A real boolean, unlike the string flags in the other beans. Its getter is getIs_bind.
         */
        private boolean is_bind;
        private String account;
        private String account_name;

        public String getType() {
            return type;
        }

        public boolean getIs_bind() {
            return is_bind;
        }

        public String getAccount() {
            return account;
        }

        public String getAccount_name() {
            return account_name;
        }
    }
}
