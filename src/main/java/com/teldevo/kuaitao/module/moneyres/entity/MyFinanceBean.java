/*
 * Describes a paged finance list response: a BaseResp subclass with a list of DataBean rows and a
 * totalPages count. Each DataBean is a flat record of one bonus entry, whose getters and setters
 * keep the field spelling, such as getBonus_money. The list fragment appends these rows page by
 * page, filters them by toUname and bonus_msg, and passes bonus_code, id and to_uid on to the
 * detail and delete requests. VipAdapter shows the same rows using toUname, bonus_msg,
 * bonus_money, expire_time and avatar.
 */
package com.teldevo.kuaitao.module.moneyres.entity;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

public class MyFinanceBean extends BaseResp {

    /**
     * Rows of one page; the fragment calls size() on it directly, so a response with a non-null
     * result must also carry this list.
     */
    private List<DataBean> data;
    /**
     * Kept as a String, so any numeric comparison needs parsing first.
     */
    private String totalPages;

    public List<DataBean> getData() {
        return data;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MyFinanceBean{" +
                "data=" + data +
                ", totalPages='" + totalPages + '\'' +
                '}';
    }

    /**
     * Field names are snake_case and the accessors keep that spelling, e.g. getExpire_time and
     * getTo_uid.
     */
    public static class DataBean {
        private String avatar;
        private String bonus_code;
        private int bonus_fromuid;
        /**
         * Stored as text; VipAdapter formats it to two decimals for display rather than doing
         * arithmetic here.
         */
        private String bonus_money;
        private String bonus_msg;
        /**
         * Primitive ints such as eid, id and to_uid default to 0 when not set.
         */
        private int eid;
        private String expire_time;
        private String total_amount;
        private String get_date;
        /**
         * Used as the row's identity elsewhere: it is passed to the detail screen, sent as text in
         * delete requests, and matched against removal events.
         */
        private int id;
        /**
         * Coordinates are stored as strings, not numbers.
         */
        private String latitude;
        private String longitude;
        private String toUname;
        /**
         * Sent as text ("" + to_uid) together with bonus_code and id when a row is deleted.
         */
        private int to_uid;
        private String get_time;

        /**
         * Not set by the list code shown; it is only filled if the response supplies it.
         */
        private  String distance;

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getBonus_msg() {
            return bonus_msg;
        }

        public void setBonus_msg(String bonus_msg) {
            this.bonus_msg = bonus_msg;
        }

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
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

        public String getGet_time() {
            return get_time;
        }

        public void setGet_time(String get_time) {
            this.get_time = get_time;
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

        public String getToUname() {
            return toUname;
        }

        public void setToUname(String toUname) {
            this.toUname = toUname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGet_date() {
            return get_date;
        }

        public void setGet_date(String get_date) {
            this.get_date = get_date;
        }
    }


}
