package com.teldevo.kuaitao.bean.resp;

/**
 * 提交认证资料的结果
 */
public class SaveCertBean extends BaseResp {
}
