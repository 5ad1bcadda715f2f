package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.moneyres.entity.FinanceDetailsResp;

import java.util.List;

/**
 * 优惠券使用规则列表；每条规则的字段同财源详情里的规则，另有 default（"1" 为默认规则）
 */
public class RuleList extends BaseResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Inherits every rule field from RuleBean and adds only default, so any change to RuleBean
     * changes this type too.
     */
    public static class DataBean extends FinanceDetailsResp.FinanceDetailsItemBean.RuleBean {
        /**
         * default is a Java keyword, so the key is mapped onto defaultX.
         */
        @SerializedName("default")
        private String defaultX;

        public String getDefaultX() {
            return defaultX;
        }
    }
}
