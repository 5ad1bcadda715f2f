/*
 * Adds nothing to BaseResp and exists as its own type for a reply that carries only what BaseResp
 * defines.
 */
package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

public class SetPswBean extends BaseResp {
}
