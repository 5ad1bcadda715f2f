package com.teldevo.kuaitao.myactivity.dianpuguangbo;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 店铺广播列表
 */
public class GuangBoList extends BaseResp {
    /**
     * May be null or empty when the shop has no broadcasts. Callers check it with JudgeArrayUtil.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String broadcast_id;
        private String broadcast_content;
        /**
         * "1" is open; any other value is shown as closed.
         */
        private String status;

        public String getBroadcast_id() {
            return broadcast_id;
        }

        public String getBroadcast_content() {
            return broadcast_content;
        }

        public String getStatus() {
            return status;
        }
    }
}
