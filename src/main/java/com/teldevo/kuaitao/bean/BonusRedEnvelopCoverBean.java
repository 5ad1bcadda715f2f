package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 红包封面（Ad/topAd）：第一条的 bannerpic 为图片或视频地址，没有时用默认封面
 */
public class BonusRedEnvelopCoverBean extends BaseResp {
    /**
     * A null or empty list means no custom cover, so check both before reading the first entry.
     */
    private List<IndexAdsBean.DataListBean> data;

    public List<IndexAdsBean.DataListBean> getData() {
        return data;
    }
}
