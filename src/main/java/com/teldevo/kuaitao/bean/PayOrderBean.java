package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 向商家付款的订单
 */
public class PayOrderBean extends BaseResp {
}
