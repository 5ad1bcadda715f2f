/*
 * Lists range types without @SerializedName, so the JSON keys must match the field names. Only
 * RangeTypeBean is Serializable; the outer class is not.
 */
package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * 获取红包范围类型
 */
public class IndexBonusListBean extends BaseResp {

    public List<RangeTypeBean> range_type;

    public static class RangeTypeBean implements Serializable {
        public String name;
        public String tid;//0	无限制
    }
}
