/*
 * Response bean that adds a photo string and a text string to BaseResp.
 */
package com.teldevo.kuaitao.myactivity.zhoubianshangjia;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * Description: 周边商家详情返回结果
 */
public class ZhouBianDetailBean extends BaseResp
{

    public String photo;
    public String text;
}
