package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 财源币使用明细：按页返回的明细和每月合计
 */
public class FinanceUseInfoBean extends BaseResp {
    /**
     * totalPages drives paging together with the presenter's nowPage. It parses as 0 when absent,
     * which means no more pages.
     */
    private int totalPages;
    private int totalRows;
    private List<DatailsFcl> data;
    /**
     * This maps the JSON key monthly_totalPrice onto a camel-case field. Renaming either side
     * without updating this leaves the list null without any error.
     */
    @SerializedName("monthly_totalPrice")
    private List<MonthlyTotalPrice> monthlyTotalPrices;

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public List<DatailsFcl> getData() {
        return data;
    }

    public List<MonthlyTotalPrice> getMonthlyTotalPrices() {
        return monthlyTotalPrices;
    }

    /**
     * Parsed from data and only read. Amounts, times and names are all strings.
     */
    public static class DatailsFcl {
        private String new_use_time;
        private String total_amount;
        private String avatar;
        private String uname;
        private String bonus_money;
        private String bonus_msg;

        public String getNew_use_time() {
            return new_use_time;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUname() {
            return uname;
        }

        public String getBonus_money() {
            return bonus_money;
        }

        public String getBonus_msg() {
            return bonus_msg;
        }
    }

    /**
     * 一个月的合计；monthlytotalprice 由列表页按日分组后填入
     */
    public static class MonthlyTotalPrice {
        private String time;
        private String price;
        /**
         * Null right after parsing unless the list page fills it, so check before iterating.
         */
        private List<DayTotalContent> monthlytotalprice;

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

        public List<DayTotalContent> getMonthlytotalprice() {
            return monthlytotalprice;
        }

        public void setMonthlytotalprice(List<DayTotalContent> monthlytotalprice) {
            this.monthlytotalprice = monthlytotalprice;
        }
    }

    /**
     * 一天的合计和当天的明细（列表页组装）
     */
    public static class DayTotalContent {
        private String time;
        private String price;
        /**
         * The setter stores the given list as is, not a copy.
         */
        private List<DatailsFcl> daytotalcontents;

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

        public List<DatailsFcl> getDaytotalcontents() {
            return daytotalcontents;
        }

        public void setDaytotalcontents(List<DatailsFcl> daytotalcontents) {
            this.daytotalcontents = daytotalcontents;
        }
    }
}
