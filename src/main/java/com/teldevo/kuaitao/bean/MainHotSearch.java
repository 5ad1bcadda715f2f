package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 热门搜索的用户
 */
public class MainHotSearch extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Listbean> list;

        public List<Listbean> getList() {
            return list;
        }
    }

    /**
     * This is a sibling of DataBean, not nested inside it; data.list holds these entries.
     */
    public static class Listbean {
        private String name;
        /**
         * user_id is a string, not a number.
         */
        private String user_id;

        public String getName() {
            return name;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
