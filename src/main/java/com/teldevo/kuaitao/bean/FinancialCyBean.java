package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 我发出的红包（理财）列表：按页返回的红包和每月合计
 */
public class FinancialCyBean extends BaseResp {
    private int totalPages;
    private int totalRows;
    private List<FinancialCyItemBean> data;
    /**
     * The field name matches the JSON key directly, with no SerializedName. Renaming it breaks
     * parsing.
     */
    private List<MonthlyTotalPriceBean> monthly_totalPrice;

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public List<FinancialCyItemBean> getData() {
        return data;
    }

    public List<MonthlyTotalPriceBean> getMonthly_totalPrice() {
        return monthly_totalPrice;
    }

    public static class FinancialCyItemBean {
        private String bonus_code;
        private String send_time;
        private String total_amount;
        private String type_name;
        /**
         * Counts, flags and type codes are ints, so a missing key parses as 0.
         */
        private int bonus_many;
        private String avatar;
        private int is_qrcode;
        private int bonus_type;
        private int charge_type;

        public String getBonus_code() {
            return bonus_code;
        }

        public String getSend_time() {
            return send_time;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getType_name() {
            return type_name;
        }

        public int getBonus_many() {
            return bonus_many;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIs_qrcode() {
            return is_qrcode;
        }

        public int getBonus_type() {
            return bonus_type;
        }

        public int getCharge_type() {
            return charge_type;
        }
    }

    /**
     * 一个月的合计；daycontents 由列表页按日分组后填入
     */
    public static class MonthlyTotalPriceBean {
        private String time;
        private String price;
        /**
         * Null right after parsing until the list page sets it, so check before iterating.
         */
        private List<DayContentBean> daycontents;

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

        public List<DayContentBean> getDaycontents() {
            return daycontents;
        }

        public void setDaycontents(List<DayContentBean> daycontents) {
            this.daycontents = daycontents;
        }
    }

    /**
     * 一天的合计和当天的红包（列表页组装）
     */
    public static class DayContentBean {
        /**
         * The day bean names this field date where the month bean uses time.
         */
        private String date;
        private String price;
        /**
         * The setter stores the given list as is, not a copy.
         */
        private List<FinancialCyItemBean> contentbean;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<FinancialCyItemBean> getContentbean() {
            return contentbean;
        }

        public void setContentbean(List<FinancialCyItemBean> contentbean) {
            this.contentbean = contentbean;
        }
    }
}
