/*
 * Holds the parsed reply of a status call whose payload sits under the JSON key "data". The outer
 * class adds that one field to BaseResp, and DataBean binds each status value to its own key
 * through @SerializedName. Every field is public and also has a plain getter and setter, so both
 * routes read and write the same value. A key missing from the JSON leaves its field at the Java
 * default: 0, 0L, false or null.
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public class GetAuthStatusReturnBean extends BaseResp {

    /**
     * Null when the reply has no "data" key or sends JSON null, so callers must check it before
     * reading any DataBean field.
     */
    @SerializedName("data")
    public DataBean mData;

    public DataBean getmData() {
        return mData;
    }

    public void setmData(DataBean mData) {
        this.mData = mData;
    }

    /**
     * Static nested, so Gson can build it without an outer instance. Its field types (int, long,
     * String, boolean) must match the kinds of JSON values the server sends.
     */
    public static class DataBean {
        /**
         * Plain int. Gson accepts a JSON number or a numeric string here, but a non-numeric string
         * makes the whole parse fail.
         */
        @SerializedName("auth_pass")
        public int mAuthPass;

        /**
         * 审核状态：1审核中、2 已认证 、 3 审核失败、4未认证
         */
        @SerializedName("audit_status")
        public int auditStatus;

        /**
         * A String, not a boolean, so the flag arrives as whatever text the server sends and must
         * be compared as text.
         */
        @SerializedName("is_exp") //是否是展示列表
        public String isExp;

        @SerializedName("content")
        public String content;
        @SerializedName("amount")
        public String amount;

        /**
         * A long, so values past the int range still fit; an absent key gives 0.
         */
        @SerializedName("expire_time")
        public long expireTime;
        @SerializedName("cert_property_type")
        public String cert_property_type;
        @SerializedName("is_open_red_cover")
        public String isopenredcover;
        @SerializedName("auth_type")
        public String authType;

        @SerializedName("company")
        public String company;
        @SerializedName("cert_name")
        public String certName;

        /**
         * These four flags default to false when their keys are missing, which cannot be told
         * apart from an explicit false.
         */
        @SerializedName("cover")
        public boolean cover;
        @SerializedName("is_authentication")
        public boolean is_authentication;
        @SerializedName("is_coverku")
        public boolean is_coverku;
        @SerializedName("status_addr")
        public boolean statusAddr;
        @SerializedName("rule_id")
        public String rule_id;
        /**
         * An int that reads 0 when absent; it is read and written through getStatusvip and
         * setStatusvip.
         */
        @SerializedName("statusvip")
        public int statusvip;

        public int getStatusvip() {
            return statusvip;
        }

        public void setStatusvip(int statusvip) {
            this.statusvip = statusvip;
        }

        public String getRule_id() {
            return rule_id;
        }

        public void setRule_id(String rule_id) {
            this.rule_id = rule_id;
        }
        public String getIsopenredcover() {
            return isopenredcover;
        }

        public void setIsopenredcover(String isopenredcover) {
            this.isopenredcover = isopenredcover;
        }
        public String getCert_property_type() {
            return cert_property_type;
        }

        public void setCert_property_type(String cert_property_type) {
            this.cert_property_type = cert_property_type;
        }
        /**
         * This boolean getter uses the prefix get rather than is, unlike isCover and the flags
         * below it.
         */
        public boolean getStatusAddr() {
            return statusAddr;
        }

        public void setStatusAddr(boolean statusAddr) {
            this.statusAddr = statusAddr;
        }

        public int getmAuthPass() {
            return mAuthPass;
        }

        public void setmAuthPass(int mAuthPass) {
            this.mAuthPass = mAuthPass;
        }

        /**
         * Returns 0 when audit_status was absent. That value is outside the 1 to 4 states listed
         * on the field, so a switch over those states needs a default branch.
         */
        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getIsExp() {
            return isExp;
        }

        public void setIsExp(String isExp) {
            this.isExp = isExp;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCertName() {
            return certName;
        }

        public void setCertName(String certName) {
            this.certName = certName;
        }

        public String getAuthType() {
            return authType;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public boolean isCover() {
            return cover;
        }

        public void setCover(boolean cover) {
            this.cover = cover;
        }

        public boolean isIs_authentication() {
            return is_authentication;
        }

        public void setIs_authentication(boolean is_authentication) {
            this.is_authentication = is_authentication;
        }

        public boolean isIs_coverku() {
            return is_coverku;
        }

        public void setIs_coverku(boolean is_coverku) {
            this.is_coverku = is_coverku;
        }
    }
}
