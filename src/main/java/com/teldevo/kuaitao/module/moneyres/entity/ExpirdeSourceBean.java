package com.teldevo.kuaitao.module.moneyres.entity;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 过期财源
 */
public class ExpirdeSourceBean extends BaseResp {
}
