package com.teldevo.kuaitao.bean.resp;

/**
 * 发送短信验证码的结果
 */
public class GetSMSCodeBean extends BaseResp {
}
