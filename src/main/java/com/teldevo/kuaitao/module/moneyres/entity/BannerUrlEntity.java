package com.teldevo.kuaitao.module.moneyres.entity;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 财源详情页的轮播图（Ad/topAd）
 */
public class BannerUrlEntity extends BaseResp {
    /**
     * Has no initializer, so it stays null when the response carries no data list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String bannerpic;
        private String bannerurl;

        public String getTitle() {
            return title;
        }

        public String getBannerpic() {
            return bannerpic;
        }

        public String getBannerurl() {
            return bannerurl;
        }
    }
}
