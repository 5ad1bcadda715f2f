/*
 * Models a bonus detail response: BaseResp's fields plus one DataBean holding the sender's
 * profile, the bonus state values and the list of users who received a share. Sender info comes
 * from getFromUserInfo and the receiver list from getHasGetBonusList. Both are null if the
 * response leaves them out, so check them before use. Only FromUserInfoBean is Serializable.
 */
package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.io.Serializable;
import java.util.List;

public class BonusDetailBean extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the state of one bonus. The ints default to 0 and the boolean to false when never set,
     * so a missing key reads the same as a real 0 or false.
     */
    public static class DataBean {
        /**
         * bonus_status : 0:未领取完     1:已领取完
         */

        private int bonus_status;
        private FromUserInfoBean fromUserInfo;
        private boolean is_followed;
        private String surplus_money;
        /**
         * isGetBonut is an int; compare it against int values, not strings.
         */
        private int isGetBonut;
        private int has_get;
        private int not_get;
        /**
         * May be null or empty; callers that iterate it must handle both cases.
         */
        private List<HasGetBonusListBean> hasGetBonusList;
        /**
         * Held as a String, not an int, so test it with "1".equals(getIs_qrcode()), which also
         * copes with null.
         */
        private String is_qrcode; //1 代表此红包是二维码领取的红包

        public String getIs_qrcode() {
            return is_qrcode;
        }

        public void setIs_qrcode(String is_qrcode) {
            this.is_qrcode = is_qrcode;
        }

        public int getBonus_status() {
            return bonus_status;
        }

        public void setBonus_status(int bonus_status) {
            this.bonus_status = bonus_status;
        }

        public FromUserInfoBean getFromUserInfo() {
            return fromUserInfo;
        }

        public void setFromUserInfo(FromUserInfoBean fromUserInfo) {
            this.fromUserInfo = fromUserInfo;
        }

        /**
         * The getter name is built from the field name is_followed, hence the doubled Is.
         */
        public boolean isIs_followed() {
            return is_followed;
        }

        public void setIs_followed(boolean is_followed) {
            this.is_followed = is_followed;
        }

        public String getSurplus_money() {
            return surplus_money;
        }

        public void setSurplus_money(String surplus_money) {
            this.surplus_money = surplus_money;
        }

        public int getIsGetBonut() {
            return isGetBonut;
        }

        public void setIsGetBonut(int isGetBonut) {
            this.isGetBonut = isGetBonut;
        }

        public int getHas_get() {
            return has_get;
        }

        public void setHas_get(int has_get) {
            this.has_get = has_get;
        }

        public int getNot_get() {
            return not_get;
        }

        public void setNot_get(int not_get) {
            this.not_get = not_get;
        }

        public List<HasGetBonusListBean> getHasGetBonusList() {
            return hasGetBonusList;
        }

        public void setHasGetBonusList(List<HasGetBonusListBean> hasGetBonusList) {
            this.hasGetBonusList = hasGetBonusList;
        }

        /**
         * Serializable although its enclosing DataBean is not; its fields are Strings, ints and a
         * double, all of which serialize as they are.
         */
        public static class FromUserInfoBean implements Serializable {

            private String avatar;
            private String user_name;
            private String bonus_msg;
            private int bonus_many;
            /**
             * uid is a String here but an int in HasGetBonusListBean, so matching the sender
             * against a receiver needs a conversion, e.g. String.valueOf(receiver.getUid()).
             */
            private String uid;
            /**
             * total_amount is a double here while surplus_money above is a String; convert one
             * before comparing them.
             */
            private double total_amount;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getBonus_msg() {
                return bonus_msg;
            }

            public void setBonus_msg(String bonus_msg) {
                this.bonus_msg = bonus_msg;
            }

            public int getBonus_many() {
                return bonus_many;
            }

            public void setBonus_many(int bonus_many) {
                this.bonus_many = bonus_many;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public double getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(double total_amount) {
                this.total_amount = total_amount;
            }
        }

        /**
         * One entry per receiver in hasGetBonusList.
         */
        public static class HasGetBonusListBean {
            /**
             * status : 1是用户抢到的服务卡，0是商家发放的优惠券
             */

            private String user_name;
            private String get_time;
            private String avatar;
            private int uid;
            /**
             * status is a String, so compare it with "1".equals(status) or "0".equals(status);
             * null means the key was absent.
             */
            private String status;
            /**
             * The amount is kept as a String; parse it before summing receivers' shares.
             */
            private String bonus_money;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getBonus_money() {
                return bonus_money;
            }

            public void setBonus_money(String bonus_money) {
                this.bonus_money = bonus_money;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getGet_time() {
                return get_time;
            }

            public void setGet_time(String get_time) {
                this.get_time = get_time;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
