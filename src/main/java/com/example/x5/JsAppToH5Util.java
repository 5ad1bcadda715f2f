package com.example.x5;

import android.app.Activity;

import com.google.gson.Gson;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.LogUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class JsAppToH5Util {

    private static final String TAG = JsAppToH5Util.class.getSimpleName();


    //方法名不变，参数动态处理
    public static void sendToH5(final WebView mWebView, final String methodName, final String paramValue) {
        Activity activity = ActivityUtil.currentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //可以变化的输入值，写成转义后的 JS 字符串
                String scriptURL = methodName + "(" + new Gson().toJson(paramValue) + ")";
                mWebView.evaluateJavascript(scriptURL, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.d(TAG, "mWebView ValueCallback " + methodName + "：" + s);
                    }
                });
            }
        });
    }

    public static Map<String, String> getHeadersMap() {
        String oauth_token = UserController.getOauthToken();
        String oauth_token_secret = UserController.getOauthTokenSecret();
        String phone = JudgeStringUtil.isEmpty(UserController.getPhone()) ? UserController.getEmail() : UserController.getPhone();
        String uid = UserController.getUserId();

        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("oauth_token", oauth_token);
        headersMap.put("oauth_token_secret", oauth_token_secret);
        headersMap.put("phone", phone);
        headersMap.put("uid", uid);
        return headersMap;
    }

}
