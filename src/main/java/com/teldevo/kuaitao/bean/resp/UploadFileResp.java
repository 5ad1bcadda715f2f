/*
 * Maps JSON key "data" to a DataBean with upload_id and url strings.
 */
package com.teldevo.kuaitao.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadFileResp extends BaseResp {


    @SerializedName("data")
    public DataBean data;

    /**
     * Static, so it is created without an enclosing UploadFileResp.
     */
    public static class DataBean implements Serializable {
        @SerializedName("upload_id")
        public String upload_id;
        @SerializedName("url")
        public String url;

    }
}
