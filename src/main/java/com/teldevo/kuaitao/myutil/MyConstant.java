package com.teldevo.kuaitao.myutil;

import android.os.Environment;

import com.teldevo.kuaitao.api.LianwoConfig;

/**
 * 本地目录与固定地址。目录都在外部存储的 kuaitao 目录下，以 "/" 结尾，可直接拼接文件名。
 */
public class MyConstant {

    /**
     * The *_NAME values are relative to external storage; the *_DIR values are absolute paths.
     */
    private static final String ROOT_DIR_NAME = "kuaitao/";
    public static final String DOWNLOAD_DIR_NAME = ROOT_DIR_NAME + "download/";
    public static final String APK_DIR_NAME = ROOT_DIR_NAME + "apk/";

    /**
     * Fixed once when the class loads.
     */
    private static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ROOT_DIR_NAME;
    /**
     * 保存到本地的图片（二维码、模板等）
     */
    public static final String DOWNLOAD_DIR = ROOT_DIR + "download/";
    public static final String IMAGE_DIR = ROOT_DIR + "image/";
    public static final String TEMP_DIR = ROOT_DIR + "temp/";
    public static final String VIDEO_DIR = ROOT_DIR + "video/";
    public static final String APK_DIR = ROOT_DIR + "apk/";
    public static final String ErrorLog_DIR = ROOT_DIR + "errorlog/";

    /**
     * 备用的版本检查地址，与接口在同一服务器上（LianwoConfig.getHost()）
     */
    public static final String FIR_CHECK_URL = LianwoConfig.getHost() + "apps/latest";
}
