/*
 * Carries a code and a download URL string on top of BaseResp.
 */
package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

public class ShareSmsBean extends BaseResp {

    public String code;
    public String downloadurl;

}
