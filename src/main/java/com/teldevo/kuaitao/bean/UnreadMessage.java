package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 消息列表：每条消息一张卡片（notificationtips）和若干明细行（briefBean）
 */
public class UnreadMessage extends BaseResp {
    /**
     * Null when the response carries no list. Each entry pairs one card with its detail rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private NotificationtipsBean notificationtips;
        private List<BriefBean> briefBean;

        public NotificationtipsBean getNotificationtips() {
            return notificationtips;
        }

        public List<BriefBean> getBriefBean() {
            return briefBean;
        }

        /**
         * Every field, money and time included, is a String. No numeric or time parsing happens
         * here, so formatting is left to the caller.
         */
        public static class NotificationtipsBean {
            private String noticeId;
            private String noticeType;
            private String bonus_code;
            private String time;
            private String title;
            private String money;
            private String name;
            private String status;
            private String avatar;
            private String uid;

            public String getNoticeId() {
                return noticeId;
            }

            public String getNoticeType() {
                return noticeType;
            }

            public String getBonus_code() {
                return bonus_code;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUid() {
                return uid;
            }
        }

        /**
         * One detail line under a card. notice_sub_type is a String code kept as received.
         */
        public static class BriefBean {
            private String notice_sub_type;
            private String title;
            private String content;

            public String getNotice_sub_type() {
                return notice_sub_type;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
