/*
 * Static entry points for payment: Alipay runs with the caller's callback, and WeChat runs only
 * when the installed app supports payment. Otherwise a toast is shown.
 */
package com.teldevo.kuaitao.utils.pay;

import android.app.Activity;

import com.teldevo.kuaitao.utils.Toasts;
import com.teldevo.kuaitao.utils.pay.alipay.AliPay;
import com.teldevo.kuaitao.utils.pay.wxpay.WxPay;

public class PayUtil {
    public final static String TAG = PayUtil.class.getSimpleName();

    // 支付宝支付
    public static void payAli(Activity atv, String ordersInfo, IPay.Callback callback) {
        // The new AliPay instance is not kept; its background thread and handler deliver the
        // result to the callback.
        AliPay.newInstance(atv, ordersInfo, callback).pay();
    }

    // 微信支付
    public static void payWx(Activity atv, WxPay.PayConfig payConfig) {
        WxPay wxPay = WxPay.newInstance(atv, payConfig);
        if (wxPay.isPaySupported()) {
            wxPay.pay();
        } else {
            Toasts.s("当前微信版本过低！");
        }
    }

}
