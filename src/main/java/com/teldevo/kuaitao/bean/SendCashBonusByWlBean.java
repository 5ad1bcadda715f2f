/*
 * Holds the reply to sending a cash bonus: out_trade_no and pay_type sit at the top level, and
 * bonusdata carries the created bonus record. All fields are private with no @SerializedName, so
 * under Gson each JSON key must match its field name exactly. BonusdataBean is Serializable and
 * can be stored or passed on by itself; the outer reply is not. Missing keys leave ints at 0 and
 * Strings and objects at null.
 */
package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.io.Serializable;

public class SendCashBonusByWlBean extends BaseResp{

    private String out_trade_no; //支付宝 付款时  返回红包的 支付宝支付参数
    /**
     * A bare int that is 0 when absent; its values are not interpreted anywhere in this class.
     */
    private int pay_type;
    /**
     * Null when the reply has no bonusdata, so check it before calling any of its getters.
     */
    private BonusdataBean bonusdata;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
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

    public static class BonusdataBean implements Serializable {

        /**
         * Most flags and counts here are ints, so a non-numeric string for any of them makes Gson
         * parsing fail. latitude and longitude stay Strings and must be parsed before they are
         * used as coordinates.
         */
        private int user_group;
        private int is_follow;
        private String bonus_msg;   //系统红包  红包标题
        private int bonus_type;
        private String address_title;
        private String latitude;
        private int certification_group;
        private int range_type;
        private int region;
        private int money_type;
        /**
         * send_time is a String in this class but an int in the coupon reply's BonusdataBean. The
         * two records therefore cannot share parsing or copying code field for field.
         */
        private String send_time;
        private int total_amount;
        private int status;
        private String address;
        private int eid;
        private int bonus_many;
        /**
         * Declared as Object, so it holds whatever JSON type arrives. Under Gson a number becomes
         * a Double and a string a String, so callers must check the type before casting.
         */
        private Object expire_time;
        private int bonus_fromuid;
        private String longitude;
        private String bonus_username;
        private int views;
        private int user_group_verify;
        private int charge_type;
        private int is_qrcode;   // 是否通过扫描二维码领取，0=否  1 = 是
        private int bonus_id;
        private String bonus_avatar;

        /**
         * These accessors come before the bonus_code field is declared. Java allows this, and the
         * field still maps to the key bonus_code.
         */
        public String getBonus_code() {
            return bonus_code;
        }

        public void setBonus_code(String bonus_code) {
            this.bonus_code = bonus_code;
        }

        private String bonus_code; //系统红包  验证码

        public int getBonus_type() {
            return bonus_type;
        }

        public void setBonus_type(int bonus_type) {
            this.bonus_type = bonus_type;
        }

        public int getBonus_many() {
            return bonus_many;
        }

        public void setBonus_many(int bonus_many) {
            this.bonus_many = bonus_many;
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

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public Object getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(Object expire_time) {
            this.expire_time = expire_time;
        }

        public String getBonus_msg() {
            return bonus_msg;
        }

        public void setBonus_msg(String bonus_msg) {
            this.bonus_msg = bonus_msg;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRegion() {
            return region;
        }

        public void setRegion(int region) {
            this.region = region;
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

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getRange_type() {
            return range_type;
        }

        public void setRange_type(int range_type) {
            this.range_type = range_type;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getMoney_type() {
            return money_type;
        }

        public void setMoney_type(int money_type) {
            this.money_type = money_type;
        }

        public int getUser_group() {
            return user_group;
        }

        public void setUser_group(int user_group) {
            this.user_group = user_group;
        }



        public int getUser_group_verify() {
            return user_group_verify;
        }

        public void setUser_group_verify(int user_group_verify) {
            this.user_group_verify = user_group_verify;
        }


        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }



        public String getAddress_title() {
            return address_title;
        }

        public void setAddress_title(String address_title) {
            this.address_title = address_title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }



        /**
         * certification_group, charge_type, user_group and user_group_verify are raw ints with no
         * range checks, so any value the server sends is kept as is.
         */
        public int getCertification_group() {
            return certification_group;
        }

        public void setCertification_group(int certification_group) {
            this.certification_group = certification_group;
        }
        public int getCharge_type() {
            return charge_type;
        }

        public void setCharge_type(int charge_type) {
            this.charge_type = charge_type;
        }

        /**
         * Returns 0 both when the key is missing and when the server sends 0, so an absent value
         * reads the same as not claimed by QR code.
         */
        public int getIs_qrcode() {
            return is_qrcode;
        }

        public void setIs_qrcode(int is_qrcode) {
            this.is_qrcode = is_qrcode;
        }

        public int getBonus_id() {
            return bonus_id;
        }

        public void setBonus_id(int bonus_id) {
            this.bonus_id = bonus_id;
        }
        /**
         * Named bonus_avatar here, while the coupon reply's record uses the key avatar, so the two
         * records differ in key names as well as in types.
         */
        public String getBonus_avatar() {
            return bonus_avatar;
        }

        public void setBonus_avatar(String bonus_avatar) {
            this.bonus_avatar = bonus_avatar;
        }
        public String getBonus_username() {
            return bonus_username;
        }

        public void setBonus_username(String bonus_username) {
            this.bonus_username = bonus_username;
        }
    }
}
