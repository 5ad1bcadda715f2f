package com.example.x5;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.module.settting.activity.AboutLianwoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** X5 the in-app browser: a page loaded with the token headers, the JS bridge, links to absent apps, no address. */
public class BrowserJobsTest extends ServerTestCase {

    @Test
    public void agreementLoadsWithTokenHeadersAndTellsThePageTheUser() throws Exception {
        Row me = loginNewUser();
        AboutLianwoActivity about = Robolectric.setupActivity(AboutLianwoActivity.class);
        about.findViewById(R.id.tv_agree).performClick();
        Intent open = shadowOf(about).getNextStartedActivity();
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, open).setup().get();
        X5WebView web = browser.findViewById(R.id.mWebView);
        ShadowWebView inner = shadowOf((android.webkit.WebView) web.getView());
        assertEquals(UrlConstant.USER_AGREEMENT_H5, inner.getLastLoadedUrl());
        assertEquals(me.str("oauth_token"), inner.getLastAdditionalHttpHeaders().get("oauth_token"));
        assertEquals(String.valueOf(me.id()), inner.getLastAdditionalHttpHeaders().get("uid"));
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(UrlConstant.USER_AGREEMENT_H5).build()).execute()) {
            assertEquals(200, page.code());
        }

        web.getWebChromeClient().onReceivedTitle(web, "用户协议");
        assertEquals("用户协议", ((TextView) browser.findViewById(R.id.tv_title)).getText().toString());
        web.getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(Looper.getMainLooper()).idle();
        String js = inner.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("getAppInfo(\""));
        // the argument is a JavaScript string literal that holds the JSON
        JSONObject info = new JSONObject(new JSONArray("[" + js.substring("getAppInfo(".length(), js.length() - 1) + "]").getString(0));
        assertEquals(me.str("phone") + " " + me.id(), info.getString("phone") + " " + info.getString("uid"));
    }

    @Test
    public void linksToAbsentWeChatAndAlipaySaySoAndNoAddressSaysNoData() {
        loginNewUser();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(app, BrowserActivity.class).putExtra("webUrlStr", UrlConstant.PRIVACY_H5)).setup().get();
        X5WebView web = browser.findViewById(R.id.mWebView);
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        assertEquals("未检测到微信客户端，请安装后重试。", tip());
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp"));
        assertEquals("未检测到支付宝客户端，请安装后重试。", tip());

        BrowserActivity empty = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(app, BrowserActivity.class).putExtra("titleTextStr", "活动")).setup().get();
        assertEquals("暂无相关数据哦", tip());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(empty.isFinishing());
    }

    private static String tip() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString();
    }
}
