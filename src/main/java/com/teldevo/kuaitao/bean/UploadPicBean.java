package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * 图片上传的返回（用 MyFunc.jsonParce 解析，故带 setter）：status 0 为失败；image 为封面图地址，data 为上传的图片
 */
public class UploadPicBean extends BaseResp {
    private String image;
    /**
     * Check the inherited status first. On status 0 the upload failed and data may be null.
     */
    private DataBean data;

    public String getImage() {
        return image;
    }

    /**
     * These setters are how MyFunc.jsonParce fills the bean. Removing one leaves that value unset
     * after parsing.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The upload_id key is held as uploadId.
         */
        @SerializedName("upload_id")
        private String uploadId;
        private String big;
        private String fullpicurl;
        private String picurl;

        public String getUploadId() {
            return uploadId;
        }

        public void setUploadId(String uploadId) {
            this.uploadId = uploadId;
        }

        public String getBig() {
            return big;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public String getFullpicurl() {
            return fullpicurl;
        }

        public void setFullpicurl(String fullpicurl) {
            this.fullpicurl = fullpicurl;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
