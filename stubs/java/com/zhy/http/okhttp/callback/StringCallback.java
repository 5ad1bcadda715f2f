/*
 * Replacement written for this project for okhttputils (com.zhy.http.okhttp), which no registry serves:
 * a callback that receives the answer's body as text.
 */
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws IOException {
        return response.body().string();
    }
}
