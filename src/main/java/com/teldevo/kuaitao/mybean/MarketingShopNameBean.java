/*
 * Single-field holder for a name string; unlike the BaseModel subclasses, it is not Serializable.
 */
package com.teldevo.kuaitao.mybean;

public class MarketingShopNameBean {
    public String name;

}
