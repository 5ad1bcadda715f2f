package com.teldevo.kuaitao.constants;

/**
 * 认证相关的常量
 */
public class GlobalConstant {

    /**
     * 使用方式：体验期使用（is_exp "1"）、付费使用（is_exp "2"）
     */
    public static final int using_type_trial = 1;
    public static final int using_type_pay = 2;

    /**
     * 认证类型（cert_cate_id）：销售者、经营者（企业）
     */
    public static final int auth_sale = 1;
    public static final int auth_enterprise = 2;

    /**
     * 主体类型（cert_property_type）：个体户、企业
     */
    public static final int identifyStatus_households_auth = 1;
    public static final int identifyStatus_enterprise_auth = 2;
}
