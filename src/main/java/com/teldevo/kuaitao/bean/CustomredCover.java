/*
 * Holds the custom cover response: BaseResp's fields plus one DataBean with a default photo, its
 * ids, a sort value and a status. Both the outer class and DataBean implement Serializable, so the
 * parsed cover can be stored or passed as one object.
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.io.Serializable;

public class CustomredCover extends BaseResp implements Serializable{

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        /**
         * default_id : 12
         * sort : 0
         * default_photo_id : 998
         * status : 1
         */

        @SerializedName("default_photo")
        private String defaultPhoto;
        /**
         * The sample shows numbers such as 12 and 998, but defaultId, sort and defaultPhotoId are
         * Strings; parse them before numeric use.
         */
        @SerializedName("default_id")
        private String defaultId;
        @SerializedName("sort")
        private String sort;
        @SerializedName("default_photo_id")
        private String defaultPhotoId;
        /**
         * The JSON key status is read into statusX, a boxed Integer that is null when the key is
         * missing; unboxing it then throws NullPointerException.
         */
        @SerializedName("status")
        private Integer statusX;

        public String getDefaultPhoto() {
            return defaultPhoto;
        }

        public void setDefaultPhoto(String defaultPhoto) {
            this.defaultPhoto = defaultPhoto;
        }

        public String getDefaultId() {
            return defaultId;
        }

        public void setDefaultId(String defaultId) {
            this.defaultId = defaultId;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getDefaultPhotoId() {
            return defaultPhotoId;
        }

        public void setDefaultPhotoId(String defaultPhotoId) {
            this.defaultPhotoId = defaultPhotoId;
        }

        public Integer getStatusX() {
            return statusX;
        }

        public void setStatusX(Integer statusX) {
            this.statusX = statusX;
        }
    }
}
