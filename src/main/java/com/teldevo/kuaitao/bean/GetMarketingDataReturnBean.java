package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.mybean.MarketingImgBean;
import com.teldevo.kuaitao.mybean.MarketingShopNameBean;
import com.teldevo.kuaitao.mybean.MarketingShopUrlBean;

import java.util.List;

/**
 * 营销设置：轮播图、店名和链接
 */
public class GetMarketingDataReturnBean extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * These public fields are read directly. Gson fills them by JSON key, so the snake_case names
     * must stay.
     */
    public static class DataBean {
        public List<MarketingImgBean> marketing_img;
        public List<MarketingShopNameBean> shop_name;
        public List<MarketingShopUrlBean> shop_url;
    }
}
