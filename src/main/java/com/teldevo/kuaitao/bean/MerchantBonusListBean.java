package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 付款时可用的商家财源
 */
public class MerchantBonusListBean extends BaseResp {
    /**
     * totalPages parses as 0 when missing.
     */
    private int totalPages;
    private int totalRows;
    private List<DataBean> data;

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bonus_id;
        private String mername;
        private String bonus_msg;
        /**
         * bonus_money is a string, so parse it before adding up the selected amounts.
         */
        private String bonus_money;
        private String expire_time;
        /**
         * 付款时是否选用（列表中切换）
         */
        private boolean useMoneyRes;

        public String getBonus_id() {
            return bonus_id;
        }

        public String getMername() {
            return mername;
        }

        public String getBonus_msg() {
            return bonus_msg;
        }

        public String getBonus_money() {
            return bonus_money;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public boolean isUseMoneyRes() {
            return useMoneyRes;
        }

        public void setUseMoneyRes(boolean useMoneyRes) {
            this.useMoneyRes = useMoneyRes;
        }
    }
}
