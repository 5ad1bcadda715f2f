/*
 * Describes the payload of a finance detail response: a BaseResp subclass whose single data field
 * holds one FinanceDetailsItemBean. Gson-style @SerializedName annotations map the JSON keys, many
 * of them snake_case, onto the item's public camelCase fields. The item nests a RuleBean for rule
 * texts and lists of ImageBean carousel entries and shop name/url beans. Every level implements
 * Serializable, so a whole detail object can be put into an Intent or Bundle as a Serializable
 * extra.
 */
package com.teldevo.kuaitao.module.moneyres.entity;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.mybean.MarketingShopNameBean;
import com.teldevo.kuaitao.mybean.MarketingShopUrlBean;

import java.io.Serializable;
import java.util.List;

public class FinanceDetailsResp extends BaseResp implements Serializable {

    /**
     * The single detail item; null when the response carries no data object.
     */
    private FinanceDetailsItemBean data;

    public FinanceDetailsItemBean getData() {
        return data;
    }

    public void setData(FinanceDetailsItemBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The printed label is FinanceDetailsBean, not the class name, so log output shows that
        // name.
        return "FinanceDetailsBean{" +
                "data=" + data +
                '}';
    }


    public static class FinanceDetailsItemBean implements Serializable{
        /**
         * Integer and Double wrappers stay null when their key is absent, so callers must check
         * for null before unboxing.
         */
        @SerializedName("details_type")
        public   Integer detailsType;
        @SerializedName("bonus_fromuid")
        public   Integer bonusFromuid;
        @SerializedName("bonus_code")
        public   String bonusCode;
        @SerializedName("bid")
        public   String bid;
        @SerializedName("expire_time")
        public   String expireTime;
        @SerializedName("bonus_money")
        public   Double bonusMoney;
        @SerializedName("status")
        public   Integer status;
        @SerializedName("title")
        public   String title;
        @SerializedName("toUname")
        public   String toUname;
        @SerializedName("avatar")
        public   String avatar;
        @SerializedName("toAvatar")
        public   String toAvatar;
        @SerializedName("condition")
        public   String condition;
        @SerializedName("latitude")
        public   Double latitude;
        @SerializedName("longitude")
        public   Double longitude;
        @SerializedName("address_title")
        public   String addressTitle;
        @SerializedName("address")
        public   String address;
        @SerializedName("location")
        public String location;
        /**
         * Primitive int, so it reads 0 when the key is absent rather than null.
         */
        @SerializedName("follow")
        public int  follow;
        /**
         * Filled from the JSON key "rule"; the Java field name ruleBean differs from that key.
         */
        @SerializedName("rule")
        public RuleBean ruleBean;

        /**
         * ImageBean has no annotations, so its JSON keys must match its field names advertImg and
         * advertUrl exactly.
         */
        @SerializedName("carouselFigure")
        public List<ImageBean> carouselFigure;

        /**
         * Both shop lists are read from the keys shop_name and shop_url and may be null if the
         * keys are missing.
         */
        @SerializedName("shop_name")
        public List<MarketingShopNameBean> shop_name;
        @SerializedName("shop_url")
        public List<MarketingShopUrlBean> shop_url;


        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getToAvatar() {
            return toAvatar;
        }

        public void setToAvatar(String toAvatar) {
            this.toAvatar = toAvatar;
        }

        public RuleBean getRuleBean() {
            return ruleBean;
        }

        public void setRuleBean(RuleBean ruleBean) {
            this.ruleBean = ruleBean;
        }

        @Override
        public String toString() {
            // Covers only a subset of the fields; detailsType, status, toAvatar, location, follow,
            // the rule and the shop lists are left out, and latitude and longitude are wrapped in
            // quotes although they are Doubles.
            return "FinanceDetailsBean{" +
                    "bonus_fromuid=" + bonusFromuid +
                    ", bonus_code='" + bonusCode + '\'' +
                    ", bid=" + bid +
                    ", expire_time='" + expireTime + '\'' +
                    ", bonus_money=" + bonusMoney +
                    ", carouselFigure=" + carouselFigure +
                    ", title='" + title + '\'' +
                    ", toUname='" + toUname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", condition='" + condition + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", address_title='" + addressTitle + '\'' +
                    ", address='" + address + '\'' +
                    '}';
        }

        /**
         * One carousel entry: an image address paired with the address it opens.
         */
        public static class ImageBean  implements Serializable{
            private  String advertImg;
            private String advertUrl;

            public String getAdvertImg() {
                return advertImg;
            }

            public void setAdvertImg(String advertImg) {
                this.advertImg = advertImg;
            }

            public String getAdvertUrl() {
                return advertUrl;
            }

            public void setAdvertUrl(String advertUrl) {
                this.advertUrl = advertUrl;
            }
        }

        /**
         * Like its enclosing class, this implements Serializable, so a detail item with a
         * non-null ruleBean can pass through Java serialization.
         */
        public static class RuleBean implements Serializable {
            @SerializedName("explain")
            private String explain;
            @SerializedName("usage")
            private String usage;
            @SerializedName("introduction")
            private String introduction;

            @SerializedName("rule_text")
            private  String rule_text;
            @SerializedName("uid")
            private  String uid;
            @SerializedName("id")
            private  String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getRule_text() {
                return rule_text;
            }

            public void setRule_text(String rule_text) {
                this.rule_text = rule_text;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public String getUsage() {
                return usage;
            }

            public void setUsage(String usage) {
                this.usage = usage;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }
        }
    }


}
