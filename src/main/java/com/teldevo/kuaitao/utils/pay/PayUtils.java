/*
 * Dispatches a payment by type string. For "26" the JSON in payData is parsed into
 * WXSmallProgramModel and used to launch a WeChat mini program, and for "27" fields of a JSON
 * object are copied into a PayReq. Both are sent through the shared IWXAPI from WxApiUtils, and
 * neither branch sends anything when that API is null. Other type values, including the remaining
 * constants here, match no case and do nothing.
 */
package com.teldevo.kuaitao.utils.pay;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldevo.kuaitao.bean.WXSmallProgramModel;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 支付工具类
 */
public class PayUtils {
    /**
     * 微信小程序支付
     */
    public static final String PAY_TYPE_26 = "26";

    /**
     * 微信 SDK 支付
     */
    public static final String PAY_TYPE_27 = "27";

    public static final String PAY_TYPE_28 = "28";

    public static final String PAY_TYPE_OFFLINE = "offline";

    public static final String PYA_TYPE_YUE = "yue";


    public static PayUtils payUtils;

    /**
     * Creates the single shared instance on first use; the second null check inside the lock keeps
     * two threads that passed the first check from both creating one.
     */
    public static PayUtils getInstance() {
        if (payUtils == null) {
            synchronized (PayUtils.class) {
                if (payUtils == null) {
                    payUtils = new PayUtils();
                }
            }
        }
        return payUtils;
    }

    public void toPay(Activity activity, String payType, String payData) {
        // A String switch throws NullPointerException when payType is null.
        switch (payType) {
            case PAY_TYPE_26:
                //微信小程序支付
                IWXAPI mWxApi = WxApiUtils.getInstance().getmWXApi();
                if (mWxApi != null) {
                    Gson gson = new Gson();
                    WXSmallProgramModel model = gson.fromJson(payData, WXSmallProgramModel.class);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = model.getOriginal_id(); // 小程序原始 ID
                    // The whole model is serialized back to JSON and passed to the payIndex page
                    // as the rc_result query value.
                    req.path = "pages/payIndex/payIndex"+"?rc_result="+gson.toJson(model); // 小程序页面路径
                    req.miniprogramType = 0;
                    mWxApi.sendReq(req);
                }
                break;
            case PAY_TYPE_27:
                //微信支付  SDK
                JsonParser parser = new JsonParser();
                // Parsing happens before the API check, so malformed payData throws even when no
                // API exists.
                JsonObject obj = parser.parse(payData).getAsJsonObject();
                IWXAPI wxapi = WxApiUtils.getInstance().getmWXApi();
                if (wxapi != null) {
                    PayReq req = new PayReq();
                    // JsonObject.get returns null for an absent key, so a missing field makes
                    // getAsString throw and no request is sent.
                    req.appId = obj.get("appid").getAsString();
                    req.partnerId = obj.get("partnerid").getAsString();
                    req.prepayId = obj.get("prepayid").getAsString();
                    req.packageValue = obj.get("package").getAsString();
                    req.nonceStr = obj.get("noncestr").getAsString();
                    req.timeStamp = obj.get("timestamp").getAsString();
                    req.sign = obj.get("sign").getAsString();
                    req.extData = "app data"; // optional

                    wxapi.sendReq(req);
                }
                break;
        }
    }
}
