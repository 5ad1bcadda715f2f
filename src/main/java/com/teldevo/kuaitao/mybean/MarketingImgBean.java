/*
 * Plain holder of four public String fields for one image entry; it is not Serializable.
 */
package com.teldevo.kuaitao.mybean;

public class MarketingImgBean {

    public String imageId;
    public String link;
    public String path;
    public String desc;

}
