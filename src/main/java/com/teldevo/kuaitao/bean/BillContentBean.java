package com.teldevo.kuaitao.bean;

import java.util.List;

/**
 * 账单列表按月分组后的一组：月份、收支合计和按日分组的明细（列表页自己组装，不来自接口）。
 */
public class BillContentBean {
    /**
     * This is a plain holder filled through setters, and no value is derived. Whoever builds it
     * must keep payMoney and price consistent with dateBillContents.
     */
    private String payMoney;
    private String price;
    private String time;
    private List<BillDateContent> dateBillContents;

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<BillDateContent> getDateBillContents() {
        return dateBillContents;
    }

    /**
     * The given list is stored as is, not copied. Later changes to the caller's list show here.
     */
    public void setDateBillContents(List<BillDateContent> dateBillContents) {
        this.dateBillContents = dateBillContents;
    }

    /**
     * 一天的账单：日期、收支合计和当天的明细。
     */
    public static class BillDateContent {
        /**
         * pay_money and total_money can be set but have no getter, so nothing reads them through
         * this class.
         */
        private String time;
        private String pay_money;
        private String price;
        private String total_money;
        private List<BillContent> billContentList;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public List<BillContent> getBillContentList() {
            return billContentList;
        }

        public void setBillContentList(List<BillContent> billContentList) {
            this.billContentList = billContentList;
        }
    }

    /**
     * 一条账单明细。
     */
    public static class BillContent {
        /**
         * Fields are set by the assembling code. addTime, remark, bonusType, toUid, chargeType,
         * chargeName and payMoney have setters only.
         */
        private String access;
        private String action;
        private String addTime;
        private String avatar;
        private String ctime;
        private String remark;
        /**
         * money is a double while the other amounts are strings. Convert it with
         * BigDecimal.valueOf before summing to avoid binary rounding in totals.
         */
        private double money;
        private String serialNumber;
        private String bonusType;
        private String id;
        private String toUid;
        private String chargeType;
        private String chargeName;
        private String payMoney;
        private String receipts;
        private String payWay;

        public String getAccess() {
            return access;
        }

        public void setAccess(String access) {
            this.access = access;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setBonusType(String bonusType) {
            this.bonusType = bonusType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setToUid(String toUid) {
            this.toUid = toUid;
        }

        public void setChargeType(String chargeType) {
            this.chargeType = chargeType;
        }

        public void setChargeName(String chargeName) {
            this.chargeName = chargeName;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getReceipts() {
            return receipts;
        }

        public void setReceipts(String receipts) {
            this.receipts = receipts;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }
    }

    public static class CouponContent {
    }
}
