/*
 * Holds one page of finance detail records: totalPages as a String and a list of DataBean entries,
 * each with private fields behind getters and setters. No @SerializedName is used, so under Gson
 * each JSON key must equal its field name exactly, for example bonus_money or to_uid. DataBean is
 * Serializable, so each entry can be serialized on its own, while the outer class is not.
 */
package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * 财源币明细 bean
 */

public class MoneyResBean extends BaseResp{

    /**
     * A String, so callers parse it before comparing it with a page number; it is null if absent.
     */
    private String totalPages;
    private List<DataBean> data;

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * With data null and totalPages "3", this gives MyFinanceBean{data=null, totalPages='3'}. A
     * non-null list prints each DataBean through Object.toString, that is, its class name and
     * hash, because DataBean does not override toString.
     */
    @Override
    public String toString() {
        return "MyFinanceBean{" +
                "data=" + data +
                ", totalPages='" + totalPages + '\'' +
                '}';
    }

    public static class DataBean implements Serializable{

        private int id;
        private int to_uid;
        private String bonus_money;
        private String expire_time;
        private String bonus_code;
        private int bonus_fromuid;
        private String bonus_msg;
        private String avatar;

        /**
         * total_amount is an int while bonus_money is a String, so the two amounts arrive in
         * different forms and need different handling.
         */
        private int total_amount;

        public int getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(int total_amount) {
            this.total_amount = total_amount;
        }

        public String getBonus_msg() {
            return bonus_msg;
        }

        public void setBonus_msg(String bonus_msg) {
            this.bonus_msg = bonus_msg;
        }

        public int getBonus_fromuid() {
            return bonus_fromuid;
        }

        public void setBonus_fromuid(int bonus_fromuid) {
            this.bonus_fromuid = bonus_fromuid;
        }

        public String getBonus_money() {
            return bonus_money;
        }

        public void setBonus_money(String bonus_money) {
            this.bonus_money = bonus_money;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public void setTo_uid(int to_uid) {
            this.to_uid = to_uid;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getBonus_code() {
            return bonus_code;
        }

        public void setBonus_code(String bonus_code) {
            this.bonus_code = bonus_code;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Declared as Object, so it takes whatever JSON type arrives. Under Gson a string becomes
         * a String, a number a Double and an object a map, so callers must check the type before
         * casting.
         */
        private Object toUname;
        public Object getToUname() {
            return toUname;
        }

        public void setToUname(Object toUname) {
            this.toUname = toUname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
