package com.teldevo.kuaitao.module.moneyres.entity;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 财源使用 / 过期记录（分页）和每月合计
 */
public class CouponRecordBean extends BaseResp {
    private List<DataBean> data;
    /**
     * The JSON key is monthly_totalPrice; the annotation maps it onto the camel-case field.
     */
    @SerializedName("monthly_totalPrice")
    private List<MonthlyTotalPriceBean> monthlyTotalPrice;

    public List<DataBean> getData() {
        return data;
    }

    public List<MonthlyTotalPriceBean> getMonthlyTotalPrice() {
        return monthlyTotalPrice;
    }

    /**
     * One usage or expiry record. Money and times stay the strings the server sends, and there are
     * no setters.
     */
    public static class DataBean {
        private String avatar;
        private String uname;
        @SerializedName("use_time")
        private String useTime;
        @SerializedName("pay_money")
        private String payMoney;
        @SerializedName("bonus_money")
        private String bonusMoney;
        @SerializedName("expire_time")
        private String expireTime;
        @SerializedName("select_time")
        private String selectTime;

        public String getAvatar() {
            return avatar;
        }

        public String getUname() {
            return uname;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getBonusMoney() {
            return bonusMoney;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getSelectTime() {
            return selectTime;
        }
    }

    /**
     * 一个月的合计；dayCouponContentBeans 由列表页按日分组后填入
     */
    public static class MonthlyTotalPriceBean {
        private String time;
        private String price;
        /**
         * Not in the response. It stays null until the list page groups records by day and sets
         * it.
         */
        private List<DayCouponContentBean> dayCouponContentBeans;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<DayCouponContentBean> getDayCouponContentBeans() {
            return dayCouponContentBeans;
        }

        public void setDayCouponContentBeans(List<DayCouponContentBean> dayCouponContentBeans) {
            this.dayCouponContentBeans = dayCouponContentBeans;
        }
    }

    /**
     * 一天的合计和当天的记录（列表页组装）
     */
    public static class DayCouponContentBean {
        /**
         * Built on the client by the list page, which is why every field has a setter.
         */
        private String time;
        private String price;
        private List<DataBean> dataBeans;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<DataBean> getDataBeans() {
            return dataBeans;
        }

        public void setDataBeans(List<DataBean> dataBeans) {
            this.dataBeans = dataBeans;
        }
    }
}
