package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 已绑定的第三方账号
 */
public class UserBindBean extends BaseResp {
    /**
     * UserBindInfo declares no fields, so only the number of entries carries information.
     */
    private List<UserBindInfo> data;

    public List<UserBindInfo> getData() {
        return data;
    }

    public static class UserBindInfo {
    }
}
