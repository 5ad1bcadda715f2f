package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 认证服务页的轮播图（Ad/topAd）
 */
public class BannerList extends BaseResp {
    /**
     * This maps the JSON key data onto dataList. The item shape is shared with other ad responses.
     */
    @SerializedName("data")
    private List<IndexAdsBean.DataListBean> dataList;

    public List<IndexAdsBean.DataListBean> getDataList() {
        return dataList;
    }
}
