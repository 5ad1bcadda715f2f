/*
 * Holds the reply to sending a cash coupon: pay_type, a bonusdata record, and a data object that
 * carries out_trade_no. Unlike the cash bonus reply, out_trade_no sits one level down inside
 * ResultDataBean rather than at the top level. Fields are private and unannotated, so under Gson
 * the JSON keys must equal the field names. Each nested class is Serializable on its own.
 */
package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.io.Serializable;

public class SendCashCouponByWlBean extends BaseResp{

    private int pay_type;
    private BonusdataBean bonusdata;
    /**
     * Null when the reply has no data key, so call getData().getOut_trade_no() only after a null
     * check.
     */
    private ResultDataBean data;

    // 才元币才订单id 支付流水号  :out_trade_no
    public ResultDataBean getData() {
        return data;
    }

    public void setData(ResultDataBean data) {
        this.data = data;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public BonusdataBean getBonusdata() {
        return bonusdata;
    }

    public void setBonusdata(BonusdataBean bonusdata) {
        this.bonusdata = bonusdata;
    }

    /**
     * Only out_trade_no is mapped; by default Gson ignores any other keys under data.
     */
    public static class ResultDataBean implements Serializable{
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }
    }

    /**
     * A smaller record than the cash bonus one. It has avatar instead of bonus_avatar and lacks
     * the group, address and QR code fields, so one class cannot stand in for the other.
     */
    public static class BonusdataBean implements Serializable{

        private String avatar;
        private String bonus_username;
        /**
         * An int here, so a time sent as text, such as a formatted date, fails to parse, and a
         * value beyond the int range does not fit.
         */
        private int send_time;
        private String bonus_msg;
        private int bonus_fromuid;
        private int total_amount;
        /**
         * Object, as in the bonus record: it keeps whatever JSON type arrives and needs a type
         * check before use.
         */
        private Object expire_time;
        private int status;
        private int range_type;
        private String bonus_code;
        private int bonus_many;
        private String latitude;
        private int bonus_type;
        private int region;
        /**
         * A value of 0 means either the key was absent or the server sent 0; the two cannot be
         * told apart.
         */
        private int bonus_id;
        private String longitude;
        private int views;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBonus_username() {
            return bonus_username;
        }

        public void setBonus_username(String bonus_username) {
            this.bonus_username = bonus_username;
        }

        public int getSend_time() {
            return send_time;
        }

        public void setSend_time(int send_time) {
            this.send_time = send_time;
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

        public int getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(int total_amount) {
            this.total_amount = total_amount;
        }

        public Object getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(Object expire_time) {
            this.expire_time = expire_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRange_type() {
            return range_type;
        }

        public void setRange_type(int range_type) {
            this.range_type = range_type;
        }

        public String getBonus_code() {
            return bonus_code;
        }

        public void setBonus_code(String bonus_code) {
            this.bonus_code = bonus_code;
        }

        public int getBonus_many() {
            return bonus_many;
        }

        public void setBonus_many(int bonus_many) {
            this.bonus_many = bonus_many;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public int getBonus_type() {
            return bonus_type;
        }

        public void setBonus_type(int bonus_type) {
            this.bonus_type = bonus_type;
        }

        public int getRegion() {
            return region;
        }

        public void setRegion(int region) {
            this.region = region;
        }

        public int getBonus_id() {
            return bonus_id;
        }

        public void setBonus_id(int bonus_id) {
            this.bonus_id = bonus_id;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }
    }

}
