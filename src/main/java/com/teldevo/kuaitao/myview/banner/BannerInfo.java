package com.teldevo.kuaitao.myview.banner;

/**
 * 轮播图的一项：标题、图片地址、点击打开的地址
 */
public class BannerInfo {
    public String title;
    /**
     * Passed unchanged to displayImage, even when null.
     */
    public String imgUrl;
    public String clickUrl;
}
