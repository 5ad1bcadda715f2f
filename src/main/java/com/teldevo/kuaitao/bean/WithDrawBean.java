/*
 * Adds no fields of its own and only reuses BaseResp as it is.
 */
package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

public class WithDrawBean extends BaseResp {
}
