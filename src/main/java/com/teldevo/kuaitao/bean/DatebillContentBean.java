/*
 * Holds one dated bill entry: a money amount, a date text and its list of bill detail items, plus
 * a coupon list that is set in code. Unlike the other beans it does not extend BaseResp. The
 * sample's mybill_id key has no field, so it is dropped.
 */
package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DatebillContentBean {

    /**
     * money : 0.00
     * mybill_id : 5
     * date : 3:00
     * billContentList : [{"title":"g","content":"1","update_time":null}]
     */

    @SerializedName("money")
    private String money;
    @SerializedName("date")
    private String date;
    /**
     * couponContentList below carries the same key; Gson skips that field only because it is
     * transient, and removing transient would make Gson reject the class for declaring
     * billContentList twice.
     */
    @SerializedName("billContentList")
    private List<BillContentBean.BillContent> billContentList; //明细
    /**
     * This field is set through its setter only and is not read from or written to JSON.
     */
    @SerializedName("billContentList")
    private transient List<BillContentBean.CouponContent> couponContentList;

    public List<BillContentBean.CouponContent> getCouponContentList() {
        return couponContentList;
    }

    public void setCouponContentList(List<BillContentBean.CouponContent> couponContentList) {
        this.couponContentList = couponContentList;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<BillContentBean.BillContent> getBillContentList() {
        return billContentList;
    }

    public void setBillContentList(List<BillContentBean.BillContent> billContentList) {
        this.billContentList = billContentList;
    }
}
