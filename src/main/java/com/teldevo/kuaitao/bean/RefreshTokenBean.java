package com.teldevo.kuaitao.bean;

/**
 * 微信 oauth2/refresh_token 的返回
 */
public class RefreshTokenBean {
}
