/*
 * Holds the string codes for payment types, the paying terminal and the withdrawal channels, so
 * callers compare and send these values instead of literal strings. Some payment codes are numeric
 * strings and others are words.
 */
package com.teldevo.kuaitao.constants;

public class PayConstants {
    /*pay_type-支付类型*/
    public static final String PAY_TYPE_COUPON = "4";//抵用券支付
    public static final String PAY_TYPE_ALI = "0";//支付宝
    public static final String PAY_TYPE_WX = "1";//微信
    /*钱包*/
    public static final String PAY_TYPE_WALLET = "2";//钱包
    public static final String PAY_TYPE_BONUS = "bonusBottom";//打赏
    public static final String PAY_TYPE_PAY_IDENTIFY = "payIdentify";//支付的验证
    public static final String PAY_TYPE_MONEYRS = "3";
    /**
     * Has the same value as PAY_TYPE_PAY_IDENTIFY and PAY_TYPE_PAY_CERTIFICATION, so an equality
     * check on any one of the three matches all three.
     */
    public static final String PAY_TYPE_PAY_VIP = "payIdentify";//VIP支付
    public static final String PAY_TYPE_PAY_CERTIFICATION = "payIdentify";//认证支付
    public static final String PAY_TYPE_RECHARGE_MONEY = "rechargeMoney";//钱包充值

    public static final String PAY_FROM = "android";//终端

    public static final String WITHDRAW_ALI = "1";//支付宝提现
    public static final String WITHDRAW_WX = "2";//微信提现
    public static final String WITHDRAW_UNIONPAY = "UnionPay";//银联提现
}
