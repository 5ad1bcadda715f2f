/*
 * Replacement written for this project for okhttputils (com.zhy.http.okhttp), which no registry serves:
 * the base of the request callbacks. parseNetworkResponse turns the answer into T off the main thread;
 * onResponse / onError / inProgress come on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public void inProgress(float progress, long total) {
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(Call call, T response);
}
