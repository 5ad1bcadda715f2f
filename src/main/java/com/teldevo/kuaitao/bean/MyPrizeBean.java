package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 我的奖品（分页）
 */
public class MyPrizeBean extends BaseResp {
    private int totalPages;
    private int totalRows;
    private List<MyPrizeItem> data;

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public List<MyPrizeItem> getData() {
        return data;
    }

    /**
     * 一件奖品；is_redeem 1 已领取，2 待领取，3 已过期；时间为毫秒
     */
    public static class MyPrizeItem {
        private String img;
        private String gift_name;
        private long expire_time;
        private int is_redeem;
        private long redeem_time;

        public String getImg() {
            return img;
        }

        public String getGift_name() {
            return gift_name;
        }

        public long getExpire_time() {
            return expire_time;
        }

        public int getIs_redeem() {
            return is_redeem;
        }

        public long getRedeem_time() {
            return redeem_time;
        }
    }
}
