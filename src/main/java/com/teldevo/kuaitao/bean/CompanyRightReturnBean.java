/*
 * Parses a list of groups, each with an id, a name and a nested list of items carrying an id, name
 * and status, all exposed as public fields.
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

public class CompanyRightReturnBean extends BaseResp {

    @SerializedName("data")
    public List<DataBean> mData;

    public static class DataBean {
        @SerializedName("id")
        public String mId;
        @SerializedName("name")
        public String mName;
        /**
         * Read from the JSON key dataBean, not data.
         */
        @SerializedName("dataBean")
        public List<DataBeanBean> mDataBean;

        public static class DataBeanBean {
            @SerializedName("id")
            public String mId;
            @SerializedName("name")
            public String mName;
            /**
             * status is a String; compare it as text.
             */
            @SerializedName("status")
            public String mStatus;
        }
    }
}
