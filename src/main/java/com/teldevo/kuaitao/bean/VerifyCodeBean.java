package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 发送验证码的结果
 */
public class VerifyCodeBean extends BaseResp {
}
