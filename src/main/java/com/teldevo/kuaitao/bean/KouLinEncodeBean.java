/*
 * Adds two public String fields, PrimaryPassWord and SimplePassWord, to BaseResp.
 */
package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

public class KouLinEncodeBean extends BaseResp {
    public String PrimaryPassWord;
    public String SimplePassWord;
}
