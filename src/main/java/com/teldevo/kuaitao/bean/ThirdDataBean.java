package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 第三方（微信）账号绑定新用户的结果
 */
public class ThirdDataBean extends BaseResp {
}
