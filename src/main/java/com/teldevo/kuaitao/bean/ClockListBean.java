/*
 * Maps a clock-list response through Gson SerializedName annotations: BaseResp's fields plus one
 * DataBean holding the h5link, dismantling and word strings, a notice and the listdata entries.
 * Each ListdataBean carries a bonus code, two user ids, a name, a use time and date, a business
 * avatar and an isNotice flag. The annotations tie snake_case JSON keys to camelCase fields.
 * Renaming a field leaves parsing unchanged, while editing an annotation value changes which key
 * is read.
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

public class ClockListBean extends BaseResp {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * h5link, dismantling and word stay null when their keys are missing.
         */
        @SerializedName("h5link")
        private String h5link;
        @SerializedName("dismantling")
        private String dismantling;
        @SerializedName("word")
        private String word;
        /**
         * Null or empty when there are no entries; check before iterating.
         */
        @SerializedName("listdata")
        private List<ListdataBean> listdata;
        /**
         * setNotice here takes a NoticeBean, while ListdataBean.setNotice sets a boolean; the two
         * only share a name.
         */
        @SerializedName("notice")
        private NoticeBean notice;

        public NoticeBean getNotice() {
            return notice;
        }

        public void setNotice(NoticeBean notice) {
            this.notice = notice;
        }

        public String getH5link() {
            return h5link;
        }

        public void setH5link(String h5link) {
            this.h5link = h5link;
        }

        public String getDismantling() {
            return dismantling;
        }

        public void setDismantling(String dismantling) {
            this.dismantling = dismantling;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public List<ListdataBean> getListdata() {
            return listdata;
        }

        public void setListdata(List<ListdataBean> listdata) {
            this.listdata = listdata;
        }


        public static class ListdataBean {

            @SerializedName("bonus_code")
            private String bonusCode;
            /**
             * A boxed Integer, so a missing or null key leaves it null, and unboxing it into an
             * int then throws NullPointerException.
             */
            @SerializedName("bonus_fromuid")
            private Integer bonusFromuid;
            @SerializedName("use_time")
            private String useTime;
            @SerializedName("name")
            private String name;
            @SerializedName("use_date")
            private String useDate;
            @SerializedName("business_avatar")
            private String businessAvatar;
            /**
             * Boxed like bonusFromuid, so check for null before comparing it with an int user id.
             */
            @SerializedName("to_uid")
            private Integer toUid;
            /**
             * Has no SerializedName, so Gson only fills it from a key spelled exactly isNotice;
             * otherwise it stays false until setNotice is called.
             */
            private boolean isNotice;

            /**
             * The getter and setter drop the is prefix of the field: isNotice() reads it and
             * setNotice(boolean) writes it.
             */
            public boolean isNotice() {
                return isNotice;
            }

            public void setNotice(boolean notice) {
                isNotice = notice;
            }

            public String getBonusCode() {
                return bonusCode;
            }

            public void setBonusCode(String bonusCode) {
                this.bonusCode = bonusCode;
            }

            public Integer getBonusFromuid() {
                return bonusFromuid;
            }

            public void setBonusFromuid(Integer bonusFromuid) {
                this.bonusFromuid = bonusFromuid;
            }

            public Integer getToUid() {
                return toUid;
            }

            public void setToUid(Integer toUid) {
                this.toUid = toUid;
            }

            public String getUseTime() {
                return useTime;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
            }

            public String getBusinessAvatar() {
                return businessAvatar;
            }

            public void setBusinessAvatar(String businessAvatar) {
                this.businessAvatar = businessAvatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUseDate() {
                return useDate;
            }

            public void setUseDate(String useDate) {
                this.useDate = useDate;
            }

        }

        /**
         * Only alert and create_time are mapped; the sample's type and status keys have no field,
         * so Gson drops them.
         */
        public static class NoticeBean {
            /**
             * alert : tets
             * create_time : 2017-12-27 09:23:11
             * type : customer_use
             * status : 5
             */

            @SerializedName("alert")
            private String alert;
            /**
             * Text in year-month-day hour:minute:second form in the sample; parse it before
             * comparing times.
             */
            @SerializedName("create_time")
            private String createTime;

            public String getAlert() {
                return alert;
            }

            public void setAlert(String alert) {
                this.alert = alert;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

        }
    }
}
