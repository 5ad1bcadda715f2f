/*
 * Holds the result of creating a QR code bonus on top of BaseResp's fields. QRCodeDetails holds
 * the bonus code, status and message, a uid, a total amount, a money type, a vrlink and the user's
 * name and avatar. Both nested types are non-static inner classes, so each instance keeps a
 * reference to an enclosing CreateQRCodeBean.
 */
package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.io.Serializable;

public class CreateQRCodeBean extends BaseResp {

    private QRCodeDetails data;

    public QRCodeDetails getData() {
        return data;
    }

    public void setData(QRCodeDetails data) {
        this.data = data;
    }

    /**
     * Every scalar here is a String, including bonus_status and total_amount, which
     * BonusDetailBean keeps as int and double; compare them as text or parse them first.
     */
    public class QRCodeDetails implements Serializable {
        /**
         * Null when the response has no user object; check it before reading uname or avatar.
         */
        private QRCodeUserName user;
        private String bonus_code;
        private String bonus_status;
        private String bonus_msg;
        private String uid;
        private String total_amount;
        /**
         * money_type is kept as text; compare it with equals, not ==.
         */
        private String money_type;
        private String vrlink;
        public String getVrlink() {
            return vrlink;
        }

        public void setVrlink(String vrlink) {
            this.vrlink = vrlink;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getMoney_type() {
            return money_type;
        }

        public void setMoney_type(String money_type) {
            this.money_type = money_type;
        }

        public String getBonus_msg() {
            return bonus_msg;
        }

        public void setBonus_msg(String bonus_msg) {
            this.bonus_msg = bonus_msg;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public QRCodeUserName getUser() {
            return user;
        }

        public void setUser(QRCodeUserName user) {
            this.user = user;
        }

        public String getBonus_status() {
            return bonus_status;
        }

        public void setBonus_status(String bonus_status) {
            this.bonus_status = bonus_status;
        }

        public String getBonus_code() {
            return bonus_code;
        }

        public void setBonus_code(String bonus_code) {
            this.bonus_code = bonus_code;
        }
    }

    public class QRCodeUserName implements Serializable{
        private String uname;
        private String avatar;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
