package com.teldevo.kuaitao.myactivity.zhoubianshangjia;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 周边商家的行业分类
 */
public class ZhouBianTitleListBean extends BaseResp {
    private List<DataListBean> data;

    public List<DataListBean> getData() {
        return data;
    }

    public static class DataListBean {
        /**
         * industry_id identifies a category; industry_name is the text shown for it.
         */
        private String industry_id;
        private String industry_name;

        public String getIndustry_id() {
            return industry_id;
        }

        public String getIndustry_name() {
            return industry_name;
        }
    }
}
