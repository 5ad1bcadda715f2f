/*
 * Serializable carrier for the values the auth flow passes from one screen to the next: usage
 * type, auth type, identity type, license ID and order number. Because it implements Serializable,
 * it can travel inside an Intent extra, so every field it holds must also be serializable, as
 * these ints and Strings are.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import java.io.Serializable;

public class AuthIntentParam implements Serializable {

    private int usingType; //认证使用类型
    private int authType; //认证类型
    private int idenType;
    private String licenseId;
    private String order_no;



    public AuthIntentParam() {

    }

    /**
     * Arguments are stored as given, with no checks, so null strings stay null.
     */
    public AuthIntentParam(int usingType, int authType, int idenType, String licenseId, String order_no) {
        this.usingType = usingType;
        this.authType = authType;
        this.idenType = idenType;
        this.licenseId = licenseId;
        this.order_no = order_no;
    }

    public int getUsingType() {
        return usingType;
    }

    public void setUsingType(int usingType) {
        this.usingType = usingType;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public int getIdenType() {
        return idenType;
    }

    public void setIdenType(int idenType) {
        this.idenType = idenType;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
