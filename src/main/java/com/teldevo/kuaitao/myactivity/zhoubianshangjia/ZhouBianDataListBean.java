package com.teldevo.kuaitao.myactivity.zhoubianshangjia;

import com.teldevo.kuaitao.bean.LabelBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 某一行业的周边商家（分页）；distance 单位 km
 */
public class ZhouBianDataListBean extends BaseResp {
    /**
     * One page of merchants for a single industry. It may be null when the page is empty.
     */
    private List<DataListBean> data;

    public List<DataListBean> getData() {
        return data;
    }

    public static class DataListBean {
        /**
         * Key for ActZhouBianDetailActivity.start to open this merchant's detail.
         */
        private String cid;
        /**
         * Counts, grade, distance (km) and the prices are kept as the strings received. Parse them
         * before any arithmetic.
         */
        private String fabulous_number;
        private String grade;
        private String distance;
        private String address;
        /**
         * May be null, so check it before reading photos, labels or prices.
         */
        private CommodityBean commodity;

        public String getCid() {
            return cid;
        }

        public String getFabulous_number() {
            return fabulous_number;
        }

        public String getGrade() {
            return grade;
        }

        public String getDistance() {
            return distance;
        }

        public String getAddress() {
            return address;
        }

        public CommodityBean getCommodity() {
            return commodity;
        }

        public static class CommodityBean {
            /**
             * Either list may be null or empty.
             */
            private List<ShopPhotoBean> shop_photo;
            private List<LabelBean> label;
            private String tv;
            private String original_price;
            private String present_price;

            public List<ShopPhotoBean> getShop_photo() {
                return shop_photo;
            }

            public List<LabelBean> getLabel() {
                return label;
            }

            public String getTv() {
                return tv;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getPresent_price() {
                return present_price;
            }

            public static class ShopPhotoBean {
                /**
                 * Holds only recommend_img for each photo.
                 */
                private String recommend_img;

                public String getRecommend_img() {
                    return recommend_img;
                }
            }
        }
    }
}
