package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * bouns : 转账金额
 * uid : 用户id
 * money_type : 转账类型
 *
 */
public class KouLinDecodeBean extends BaseResp {
    /**
     * Key spelled "bouns"; the field name is the JSON key, so renaming it breaks parsing.
     */
    public String bouns;
    public String uid;
    public int money_type;
}
