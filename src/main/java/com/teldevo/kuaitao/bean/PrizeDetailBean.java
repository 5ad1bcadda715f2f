package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 领取奖品的结果
 */
public class PrizeDetailBean extends BaseResp {
}
