/*
 * Starts a WeChat payment from an app. A PayConfig builder collects the order fields, and build
 * turns them into a PayReq. WxPay keeps that request together with an IWXAPI created for the
 * config's app id. Calling pay registers the app id and then sends the request to the WeChat
 * client, and isPaySupported can be checked before that.
 */
package com.teldevo.kuaitao.utils.pay.wxpay;

import android.app.Activity;

import com.teldevo.kuaitao.utils.pay.IPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPay implements IPay {
    private static final String EXT_DATA = "app data";
    private IWXAPI mApi;
    private PayReq mPayReq;

    /**
     * The request is built once here, so later changes to the config do not reach it.
     */
    private WxPay(Activity activity, PayConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("config不能为空");
        }
        mApi = WXAPIFactory.createWXAPI(activity, config.appId);
        mPayReq = config.build();
    }

    public static WxPay newInstance(Activity activity, PayConfig config) {
        return new WxPay(activity, config);
    }

    @Override
    public void pay() {
        if (mPayReq == null)
            return;
        // Registration is repeated on every pay call and always happens before the request is
        // sent.
        mApi.registerApp(mPayReq.appId);
        mApi.sendReq(mPayReq);
    }

    /**
     * True when the installed WeChat client reports an API level at or above the SDK's minimum
     * level for payment.
     */
    public boolean isPaySupported() {
        return mApi.getWXAppSupportAPI()
                >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
    }

    public static class PayConfig {
        private String appId;

        private String partnerId;
        private String prePayId;
        private String nonceStr;
        private String timestamp;
        private String packageStr;
        private String sign;

        public PayConfig(String appId) {
            this.appId = appId;
        }

        public PayConfig partnerId(String pId) {
            partnerId = pId;
            return this;
        }

        public PayConfig prePayId(String pId) {
            prePayId = pId;
            return this;
        }

        public PayConfig nonceStr(String str) {
            nonceStr = str;
            return this;
        }

        public PayConfig timestamp(String stamp) {
            timestamp = stamp;
            return this;
        }

        public PayConfig packageStr(String str) {
            packageStr = str;
            return this;
        }

        public PayConfig sign(String signStr) {
            sign = signStr;
            return this;
        }

        /**
         * Setters may be skipped, and any unset field is copied as null; each call makes a new
         * PayReq.
         */
        public PayReq build() {
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prePayId;
            req.nonceStr = nonceStr;
            req.timeStamp = timestamp;
            req.packageValue = packageStr;
            req.sign = sign;
            req.extData = EXT_DATA;
            return req;
        }
    }
}
