/*
 * Holds the logged-in user's fields. It is Serializable with no serialVersionUID, so adding or
 * removing a field changes the computed id and breaks reading copies stored earlier.
 */
package com.teldevo.kuaitao.bean;

import java.io.Serializable;

/**
 * 登录实体类
 */
public class Login implements Serializable {
    public int uid;
    public String uname;

    public String phone;//手机号
    public int status;//是否实名认证
    public String is_money;
    public String email;
    public String is_public;
    public String is_new;

    public String avatar;

    public String oauth_token;
    public String oauth_token_secret;
    public String lianwonumber;

    public boolean ppasswd;//true  登录成功后 已经设置过支付密码


}
