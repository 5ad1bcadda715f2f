/*
 * Single-field holder for a url string, with no base class and no behaviour.
 */
package com.teldevo.kuaitao.mybean;

public class MarketingShopUrlBean {

    public String url;
}
