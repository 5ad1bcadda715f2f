package com.teldevo.kuaitao.bean;

/**
 * 微信小程序支付的参数；original_id 为小程序原始 ID
 */
public class WXSmallProgramModel {
    private String original_id;

    public String getOriginal_id() {
        return original_id;
    }
}
