package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 支付结果：金额、时间和广告
 */
public class PaySucesseBean extends BaseResp {
    private PaySucesseContentBean data;

    public PaySucesseContentBean getData() {
        return data;
    }

    public static class PaySucesseContentBean {
        /**
         * Amount and time arrive as strings and are passed on as they are, with no parsing or
         * formatting here.
         */
        private String money;
        private String time;
        /**
         * Null when the response has no advertisement list. No empty default is created, so check
         * before iterating.
         */
        private List<Advertisement> advertisement;

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public List<Advertisement> getAdvertisement() {
            return advertisement;
        }

        public static class Advertisement {
            private String img;
            private String imgUrl;

            public String getImg() {
                return img;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
