package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 自己的资料（User/editUserinfo）；birthday 为秒数，certified_status "1" 为已认证
 */
public class UserInfoBean extends BaseResp {
    private UserInfoContentBean data;

    public UserInfoContentBean getData() {
        return data;
    }

    public static class UserInfoContentBean {
        /**
         * uid is a String here but an int in Login and RegisBean, so convert before comparing the
         * two.
         */
        private String uid;
        private String uname;
        private String lianwonumber;
        private String avatar;
        private String phone;
        private String email;
        private String intro;
        private String location;
        /**
         * Seconds held as a String. Multiply by 1000 before building a millisecond time, so
         * "86400" becomes 86400000.
         */
        private String birthday;
        private String sex;
        private String is_update;
        private String certified_status;
        private String certified;
        /**
         * 个人认证（否则为企业认证）
         */
        private boolean personal;

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public String getLianwonumber() {
            return lianwonumber;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getIntro() {
            return intro;
        }

        public String getLocation() {
            return location;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSex() {
            return sex;
        }

        public String getIs_update() {
            return is_update;
        }

        public String getCertified_status() {
            return certified_status;
        }

        public String getCertified() {
            return certified;
        }

        public boolean isPersonal() {
            return personal;
        }
    }
}
