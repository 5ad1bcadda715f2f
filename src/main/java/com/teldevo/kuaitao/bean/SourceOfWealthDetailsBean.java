package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺（财源）资料；可作为 Serializable 传给详情页
 */
public class SourceOfWealthDetailsBean extends BaseResp implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every type held in these fields must also be Serializable. Otherwise passing the bean to the
     * detail page throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String cid;
        private String name;
        private String phone;
        private String industry_id;
        private String location;
        private String address;
        private String img;
        private String imgId;
        private String business_avatr;
        /**
         * "1" 为24小时营业，否则按两段营业时间
         */
        private String shoptype;
        /**
         * When shoptype is not "1", the hours are starttime to endtime plus starttime_two to
         * endtime_two. All four are unparsed strings.
         */
        private String starttime;
        private String endtime;
        private String starttime_two;
        private String endtime_two;
        private List<IndustryBean> industry;
        /**
         * Only the two label lists have setters, so they are the only part of DataBean replaced
         * after parsing.
         */
        private List<LabelBean> shoplabel;
        private List<LabelBean> color_shoplabel;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getIndustry_id() {
            return industry_id;
        }

        public String getLocation() {
            return location;
        }

        public String getAddress() {
            return address;
        }

        public String getImg() {
            return img;
        }

        public String getImgId() {
            return imgId;
        }

        public String getBusiness_avatr() {
            return business_avatr;
        }

        public String getShoptype() {
            return shoptype;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getStarttime_two() {
            return starttime_two;
        }

        public String getEndtime_two() {
            return endtime_two;
        }

        public List<IndustryBean> getIndustry() {
            return industry;
        }

        public List<LabelBean> getShoplabel() {
            return shoplabel;
        }

        public void setShoplabel(List<LabelBean> shoplabel) {
            this.shoplabel = shoplabel;
        }

        public List<LabelBean> getColor_shoplabel() {
            return color_shoplabel;
        }

        public void setColor_shoplabel(List<LabelBean> color_shoplabel) {
            this.color_shoplabel = color_shoplabel;
        }

        /**
         * Public fields with no accessors. It must stay Serializable together with DataBean.
         */
        public static class IndustryBean implements Serializable {
            public String industry_id;
            public String industry_name;
        }
    }
}
