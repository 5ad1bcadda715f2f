package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 抢到的红包：money_type "1" 存入钱包，其他为优惠券
 */
public class CashBonusBean extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is compared as a string. "1" means wallet; anything else, including null, counts as
         * a coupon.
         */
        private String money_type;
        private String bonus_money;

        public String getMoney_type() {
            return money_type;
        }

        public String getBonus_money() {
            return bonus_money;
        }
    }
}
