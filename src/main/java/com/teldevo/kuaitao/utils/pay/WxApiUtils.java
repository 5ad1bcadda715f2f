/*
 * Keeps one process-wide instance that creates and registers the WeChat IWXAPI on first request,
 * using the application context, and hands it to the payment code.
 */
package com.teldevo.kuaitao.utils.pay;

import com.teldevo.kuaitao.LianwoApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.commons.lang3.StringUtils;

/**
 * 微信
 */
public class WxApiUtils {
    public static WxApiUtils wxApiUtils;
    private String WEIXIN_APPID = "YOUR_WEIXIN_APP_ID";
    private IWXAPI mWXApi;

    public static WxApiUtils getInstance() {
        if (wxApiUtils == null) {
            synchronized (WxApiUtils.class) {
                if (wxApiUtils == null) {
                    wxApiUtils = new WxApiUtils();
                }
            }
        }
        return wxApiUtils;
    }

    public IWXAPI getmWXApi() {
        // The API is built and registered once; with an empty app id it stays null, and callers
        // skip sending in that case.
        if (mWXApi == null && !StringUtils.isEmpty(WEIXIN_APPID)) {
            mWXApi = WXAPIFactory.createWXAPI(LianwoApplication.getInstance(), WEIXIN_APPID);
            mWXApi.registerApp(WEIXIN_APPID);
        }
        return mWXApi;
    }
}
