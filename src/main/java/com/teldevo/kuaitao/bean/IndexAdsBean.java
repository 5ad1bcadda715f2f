package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 广告图；Ad/topAd 的各种广告都以 data 列表返回这些字段
 */
public class IndexAdsBean extends BaseResp {

    /**
     * Only this nested item is used; other responses list it under their own data field.
     */
    public static class DataListBean {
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
