package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 开红包后的广告（Ad/topAd）；第一条的 type 作为广告栏标题
 */
public class AdvertiseRedEnveBean extends BaseResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Gson fills these fields by name, so renaming one without SerializedName leaves it null.
     */
    public static class DataBean {
        private String title;
        private String bannerpic;
        private String bannerurl;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getBannerpic() {
            return bannerpic;
        }

        public String getBannerurl() {
            return bannerurl;
        }

        public String getType() {
            return type;
        }
    }
}
