package com.teldevo.kuaitao.myutil;

import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.LianwoConfig;

import java.io.File;
import java.util.List;

/**
 * 常用方法：加载图片（Glide）、解析 JSON（fastjson）、补全图片地址
 */
public class MyFunc {

    static {
        // 页面自己用 ImageView 的 tag（如上传图片的 id），Glide 的请求记在专用的 id 下
        ViewTarget.setTagId(R.id.glide_custom_view_target_tag);
    }

    /**
     * Does nothing when imageView is null. No placeholder or error image is set here.
     */
    public static void displayImage(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * @param loadingRes 加载中显示的图片
     * @param errorRes   地址为空或加载失败时显示的图片
     */
    public static void displayImage(String url, ImageView imageView, int loadingRes, int errorRes) {
        if (imageView == null) {
            return;
        }
        // Glide shows fallback when the url is null and error when the load fails, so both cases
        // end on errorRes.
        Glide.with(imageView).load(url)
                .apply(new RequestOptions().placeholder(loadingRes).error(errorRes).fallback(errorRes))
                .into(imageView);
    }

    /**
     * 显示本地图片文件
     *
     * @param errorRes 文件为空或读取失败时显示的图片
     */
    public static void displayImage(File file, ImageView imageView, int errorRes) {
        if (imageView == null) {
            return;
        }
        // A null file gets the fallback image. A missing or unreadable file gets the error image,
        // which here is the same resource.
        Glide.with(imageView).load(file)
                .apply(new RequestOptions().error(errorRes).fallback(errorRes))
                .into(imageView);
    }

    /**
     * JSON 文本解析为对象，解析失败返回 null
     */
    public static <T> T jsonParce(String json, Class<T> clazz) {
        // Null or empty text returns null, as a parse failure does, so callers check for null in
        // both cases.
        if (JudgeStringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JSON 数组文本解析为列表，解析失败返回 null
     */
    public static <T> List<T> jsonArray(String json, Class<T> clazz) {
        if (JudgeStringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 服务器返回的相对地址补全为完整地址，已是完整地址的原样返回
     */
    public static String getCompleteImgUrl(String url) {
        if (JudgeStringUtil.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // A leading slash is dropped before joining, so "/img/a.jpg" becomes getHost() +
        // "img/a.jpg".
        String path = url.startsWith("/") ? url.substring(1) : url;
        return LianwoConfig.getHost() + path;
    }
}
