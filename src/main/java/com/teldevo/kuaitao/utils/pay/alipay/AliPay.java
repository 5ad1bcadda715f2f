/*
 * Runs Alipay payment or authorization on a new thread and holds the activity only through a weak
 * reference. The SDK's result map is posted as a Message to a handler on the main looper. There it
 * is wrapped in PayResult and turned into onSuccess, onCancel or onError on the caller's callback.
 * If the activity has been collected before the thread runs, no message is sent and the callback
 * is never called.
 */
package com.teldevo.kuaitao.utils.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.teldevo.kuaitao.utils.ConvertUtil;
import com.teldevo.kuaitao.utils.pay.IPay;
import com.teldevo.kuaitao.utils.pay.alipay.bean.PayResult;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 支付宝支付
 */
public class AliPay implements IPay {

    /**
     * Message codes that tell payment results from authorization results; the handler treats both
     * the same way.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private IPay.Callback mCallback;
    private Reference<Activity> mAtyRef;
    private AliPayHandler mHandler;

    private String mOrderInfo;

    private AliPay(Activity atv, String orderinfo, IPay.Callback callback) {
        mCallback = callback;
        mOrderInfo = orderinfo;
        mAtyRef = new WeakReference<>(atv);
        // The handler gets the callback directly, so results reach it without going through the
        // activity reference.
        mHandler = new AliPayHandler(callback);
    }

    public static AliPay newInstance(Activity atv, String orderInfo, IPay.Callback callback) {
        AliPay pay = new AliPay(atv, orderInfo, callback);
        return pay;
    }

    @Override
    public void pay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The activity is read twice, so it could be collected between the check and the
                // PayTask construction.
                if (mAtyRef.get() != null) {
                    PayTask alipay = new PayTask(mAtyRef.get());
                    Map<String, String> result = alipay.payV2(mOrderInfo, true);
                    // Posting to the handler moves the callback onto the main thread instead of
                    // this worker thread.
                    sendMsg(SDK_PAY_FLAG, result);
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝账户授权业务
     *
     * @param authInfo 授权信息
     */
    public void auth(final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                if (mAtyRef.get() != null) {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(mAtyRef.get());
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authInfo, true);
                    sendMsg(SDK_AUTH_FLAG, result);
                }
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    private void sendMsg(int what, Map<String, String> obj) {
        // Message.obtain reuses a pooled message, and the map rides in obj for handleMessage to
        // cast back.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }

    public String getSDKVersion() {
        // Returns an empty string once the activity is gone.
        return mAtyRef.get() != null ? new PayTask(mAtyRef.get()).getVersion() : "";
    }

    static class AliPayHandler extends Handler {
        private IPay.Callback mCallback;

        public AliPayHandler(IPay.Callback callback) {
            // The main looper is bound explicitly, so callbacks run on the UI thread whichever
            // thread built the handler.
            super(Looper.getMainLooper());
            mCallback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SDK_AUTH_FLAG:
                case SDK_PAY_FLAG: {
                    // The cast holds because sendMsg is the only sender and always passes the
                    // SDK's result map.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // Success is checked first, then cancellation, and every other status counts
                    // as an error carrying the numeric status and the result text.
                    if (payResult.isSuccess()) {
                        // 支付成功
                        if (mCallback != null) mCallback.onSuccess();
                    } else if (payResult.isCancel()) {
                        // 取消支付
                        if (mCallback != null) mCallback.onCancel();
                    } else {
                        // 支付失败
                        if (mCallback != null)
                            mCallback.onError(ConvertUtil.stringToInt(resultStatus), resultInfo);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
