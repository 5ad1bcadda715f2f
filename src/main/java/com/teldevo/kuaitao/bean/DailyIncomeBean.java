package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 今日收益
 */
public class DailyIncomeBean extends BaseResp {
    /**
     * Today's totals sit at the top level beside data, not inside each entry. Both are strings.
     */
    private String todayIncomeUbank;
    private String todayIncomeCyb;
    private List<DataBean> data;

    public String getTodayIncomeUbank() {
        return todayIncomeUbank;
    }

    public String getTodayIncomeCyb() {
        return todayIncomeCyb;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field here, including money and ctime, is a string, so sorting or summing needs
     * parsing first.
     */
    public static class DataBean {
        private String avatar;
        private String title;
        private String remark;
        private String money;
        private String ctime;

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getMoney() {
            return money;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
