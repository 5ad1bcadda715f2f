package com.teldevo.kuaitao.bean.resp;

import java.util.List;

/**
 * 搜索页底部的热门入口：status "0" 打开 website，其他打开该类型的红包列表
 */
public class BottomHotSearchInfo extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        private String icon;
        private String keyword;
        private String status;
        private String website;

        public String getIcon() {
            return icon;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getStatus() {
            return status;
        }

        public String getWebsite() {
            return website;
        }
    }
}
