package com.teldevo.kuaitao.bean;

/**
 * 微信 oauth2/access_token 的返回
 */
public class WxAccessCodeBean {
}
