package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 他人主页的资料（User/show）；follow_status "1" 为已关注
 */
public class UserBean extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Has no setters, so a change such as following this user cannot be applied in place. The bean
     * reflects the response only.
     */
    public static class DataBean {
        private String uname;
        private String avatar;
        private String cover;
        private String sex;
        private String intro;
        /**
         * A String, so a count like "1200" must be parsed before any arithmetic. An absent key
         * leaves it null.
         */
        private String follower_count;
        private String follow_status;
        private String certified_status;
        private String certified;
        /**
         * 个人认证（否则为企业认证）
         */
        private boolean personal;

        public String getUname() {
            return uname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCover() {
            return cover;
        }

        public String getSex() {
            return sex;
        }

        public String getIntro() {
            return intro;
        }

        public String getFollower_count() {
            return follower_count;
        }

        public String getFollow_status() {
            return follow_status;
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
