/*
 * Response with no fields of its own beyond those inherited from BaseResp.
 */
package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

public class BindingBean extends BaseResp {
}
