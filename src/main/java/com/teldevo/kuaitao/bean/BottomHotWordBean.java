package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 搜索热词
 */
public class BottomHotWordBean extends BaseResp {
}
