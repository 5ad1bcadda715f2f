package com.teldevo.kuaitao.bean;

/**
 * 注册成功后返回的登录信息，与登录（Login）的返回相同。
 */
public class RegisBean extends Login {

    /**
     * These getters read fields declared in Login. Those fields must stay visible to this
     * subclass, or this class stops compiling.
     */
    public int getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getEmail() {
        return email;
    }

    public String getIs_money() {
        return is_money;
    }

    public String getIs_public() {
        return is_public;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOauth_token() {
        return oauth_token;
    }

    public String getOauth_token_secret() {
        return oauth_token_secret;
    }

    public String getLianwonumber() {
        return lianwonumber;
    }

    public boolean isPpasswd() {
        return ppasswd;
    }
}
