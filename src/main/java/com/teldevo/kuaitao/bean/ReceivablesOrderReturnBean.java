package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 收款订单
 */
public class ReceivablesOrderReturnBean extends BaseResp {
}
