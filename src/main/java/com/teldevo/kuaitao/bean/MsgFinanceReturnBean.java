/*
 * Holds a reply with two top-level parts: a "data" object of header fields and a "detail" list of
 * title and content pairs.
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 消息界面
 * 才元玩客财务中心的消息列表界面
 *
 */
public class MsgFinanceReturnBean extends BaseResp{

    /**
     * head_portrait : 图片地址
     * merchants_phone : 商戶地址
     */

    @SerializedName("data")
    public DataBean mData;

    /**
     * Sits beside data rather than inside it, and is null if the key is missing.
     */
    @SerializedName("detail")
    public List<DetailBean> detail;

    public static class DataBean {
        @SerializedName("head_portrait")
        public String head_portrait;
        @SerializedName("merchants_phone")
        public String merchants_phone;
        @SerializedName("status")
        public String status;
        @SerializedName("money")
        public String money;
        @SerializedName("title")
        public String title;
    }

    /**
     * Non-static inner class, so creating one by hand needs an enclosing MsgFinanceReturnBean.
     */
    public class DetailBean {
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
    }
}
