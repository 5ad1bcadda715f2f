/*
 * Maps JSON key "data" to an untyped list, so elements need checks.
 */
package com.teldevo.kuaitao.bean.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonResp extends BaseResp {

    @SerializedName("data")
    public List<?> data;
}
