/*
 * Carries a WeChat payment response back to the payer through a broadcast. sendPayResp packs the
 * error code, the message and a per-process token into an intent addressed to this package. A
 * receiver made by registerReceiver turns a matching intent into onSuccess, onCancel or onError on
 * its callback. The receiver must be registered before the response is sent and should be passed
 * to unRegister afterwards.
 */
package com.teldevo.kuaitao.utils.pay.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.teldevo.kuaitao.utils.pay.IPay;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.UUID;

@Deprecated
public class WxPayRespReceiver extends BroadcastReceiver {
    public static final String ACTION_PAY_RESP = "com.teldevo.kuaitao.action.wxResp";
    static final String BUNDLE_RESP_CODE = "respCode";
    static final String BUNDLE_RESP_STR = "respStr";
    private static final String BUNDLE_RESP_TOKEN = "respToken";
    /**
     * Generated once when the class loads, so only intents sent by sendPayResp in the same process
     * carry a matching value.
     */
    private static final String RESP_TOKEN = UUID.randomUUID().toString();

    private IPay.Callback mPayCallback;

    public WxPayRespReceiver(){}

    public WxPayRespReceiver(IPay.Callback payCallback){
        mPayCallback = payCallback;
    }

    public static void sendPayResp(Context context, BaseResp resp){
        Intent intent = new Intent(ACTION_PAY_RESP);
        intent.putExtra(BUNDLE_RESP_CODE, resp.errCode);
        intent.putExtra(BUNDLE_RESP_STR, resp.errStr);
        intent.putExtra(BUNDLE_RESP_TOKEN, RESP_TOKEN);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static BroadcastReceiver registerReceiver(Context context,
                                                     IPay.Callback callback){
        BroadcastReceiver receiver = new WxPayRespReceiver(callback);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PAY_RESP);
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    public static void unRegister(Context context, BroadcastReceiver receiver){
        // A null context or receiver is skipped without error.
        if (context != null && receiver != null)
            context.unregisterReceiver(receiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_PAY_RESP.equals(intent.getAction())
                && RESP_TOKEN.equals(intent.getStringExtra(BUNDLE_RESP_TOKEN))){
            // A missing code is read as -3 and then classified like any other code.
            int respCode = intent.getIntExtra(BUNDLE_RESP_CODE, -3);
            String respStr = intent.getStringExtra(BUNDLE_RESP_STR);
            // Every callback call is guarded, so a receiver built with the no-argument constructor
            // consumes the response without notifying anyone.
            if (respCode == BaseResp.ErrCode.ERR_OK){
                if (mPayCallback != null)
                    mPayCallback.onSuccess();
            } else if (respCode == BaseResp.ErrCode.ERR_USER_CANCEL){
                if (mPayCallback != null)
                    mPayCallback.onCancel();
            } else {
                if (mPayCallback != null)
                    mPayCallback.onError(respCode, respStr);
            }
        }
    }
}
