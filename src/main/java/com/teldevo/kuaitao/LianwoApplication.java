package com.teldevo.kuaitao;

import android.app.Application;
import android.os.Build;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.teldevo.kuaitao.manager.CodeTimeCountManager;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.preference.UserController;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

import org.xutils.x;

/**
 * onCreate runs before any activity starts, so the static instance, preferences and SDKs set up
 * here are ready for every screen.
 */
public class LianwoApplication extends Application {

    /**
     * 微信开放平台的 AppID，与 wxapi 下的回调页面注册的一致
     */
    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    /**
     * Assigned in onCreate; any read before that sees null.
     */
    public static LianwoApplication instance;

    /**
     * 微信分享用的接口
     */
    public static IWXAPI mWxApi;

    /**
     * 没有正在下载的安装包时为 true，可以提示更新
     */
    public boolean isRemindUpdate = true;

    /**
     * 全应用共用的验证码倒计时
     */
    private CodeTimeCountManager mTimeCountManager;

    public static LianwoApplication getInstance() {
        return instance;
    }

    /**
     * Created on the first call and reused afterwards, so every screen shares one countdown.
     */
    public CodeTimeCountManager getTimeCountManager() {
        if (mTimeCountManager == null) {
            mTimeCountManager = new CodeTimeCountManager();
        }
        return mTimeCountManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Storage helpers and folders are set up first, before the SDKs below.
        UserController.init(this);
        PrefereUtil.init(this);
        Tools.initAllFolder();

        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());

        x.Ext.init(this);
        x.Ext.setDebug(false);

        // The API object must exist before registerApp; both calls use the same ID.
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);

        // X5 内核的初始化会在后台联网检查、下载内核；不是真机的环境（Robolectric）里不做，网页用系统内核
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            QbSdk.initX5Environment(this, null);
        }
    }
}
