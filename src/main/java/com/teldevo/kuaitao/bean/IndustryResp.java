/*
 * Holds a flat list of items, each with id, name, pid and sort as Strings, so sorting on sort as
 * text would put "10" before "9".
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

public class IndustryResp extends BaseResp {

    @SerializedName("data")
    public List<IndustryItemBean> data;

    /**
     * Non-static inner class, so creating one by hand needs an enclosing IndustryResp instance.
     */
    public class IndustryItemBean{

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("pid")
        public String pid;

        @SerializedName("sort")
        public String sort;

    }
}
