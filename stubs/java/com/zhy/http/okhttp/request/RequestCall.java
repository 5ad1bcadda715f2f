/*
 * Replacement written for this project for okhttputils (com.zhy.http.okhttp), which no registry serves:
 * a built request. execute() runs it on OkHttp's threads; the callback parses the answer there and gets
 * onResponse / onError on the main thread (a non-2xx answer is an error).
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFail(call, new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response);
                    utils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(call, result);
                        }
                    });
                } catch (Exception e) {
                    sendFail(call, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }

            private void sendFail(final Call call, final Exception e) {
                utils.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }
        });
    }
}
