package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 红包列表（首页、热门、搜索、个人主页）
 */
public class IndexBonusDataListBean extends BaseResp {
    /**
     * totalPages feeds the presenter's hasMore. It parses as 0 when absent, so paging stops.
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
        private String bonus_code;
        /**
         * money_type is an int here but a string in CashBonusBean, so compare each accordingly.
         */
        private int money_type;
        /**
         * 1 已抢过
         */
        private int user_get;
        private int bonus_type;
        private String bonus_username;
        private String bonus_avatar;
        private String bonus_msg;
        private int uid;
        private int views;
        private String send_time;

        public String getBonus_code() {
            return bonus_code;
        }

        public int getMoney_type() {
            return money_type;
        }

        public int getUser_get() {
            return user_get;
        }

        /**
         * Only user_get has a setter; every other field changes only by parsing a new response.
         */
        public void setUser_get(int user_get) {
            this.user_get = user_get;
        }

        public int getBonus_type() {
            return bonus_type;
        }

        public String getBonus_username() {
            return bonus_username;
        }

        public String getBonus_avatar() {
            return bonus_avatar;
        }

        public String getBonus_msg() {
            return bonus_msg;
        }

        public int getUid() {
            return uid;
        }

        public int getViews() {
            return views;
        }

        public String getSend_time() {
            return send_time;
        }
    }
}
