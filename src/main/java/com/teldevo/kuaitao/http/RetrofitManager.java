package com.teldevo.kuaitao.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.teldevo.kuaitao.api.LianwoConfig;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求入口：RetrofitManager.get().create(ApiService.class)。
 * 服务器地址取自 LianwoConfig.getHost()，地址改变时重新创建。
 * 返回体用 Gson 按 ApiObserver 中说明的统一格式解析：status 不为 1 时作为失败交给 ApiObserver.onFailure。
 */
public class RetrofitManager {

    private static Retrofit sRetrofit;
    private static String sHost;

    public static synchronized Retrofit get() {
        String host = LianwoConfig.getHost();
        if (sRetrofit == null || !host.equals(sHost)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(new EnvelopeConverterFactory())
                    .build();
            sHost = host;
        }
        return sRetrofit;
    }

    /**
     * 服务器返回 status 不为 1：带上 status、提示文字和原始返回体。
     */
    static class ServerFailure extends IOException {
        final int code;
        final String body;

        ServerFailure(int code, String message, String body) {
            super(message);
            this.code = code;
            this.body = body;
        }
    }

    /**
     * 返回体解析：BaseResp 的子类读取整个返回体，其他类型读取其中的 data。
     */
    private static class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    String raw;
                    try {
                        raw = value.string();
                    } finally {
                        value.close();
                    }
                    JsonObject json = new JsonParser().parse(raw).getAsJsonObject();
                    int status = json.has("status") && !json.get("status").isJsonNull()
                            ? json.get("status").getAsInt() : 0;
                    if (status != 1) {
                        throw new ServerFailure(status, message(json), raw);
                    }
                    Class<?> rawType = TypeToken.get(type).getRawType();
                    if (BaseResp.class.isAssignableFrom(rawType)) {
                        return gson.fromJson(json, type);
                    }
                    JsonElement data = json.get("data");
                    if (data == null || data.isJsonNull()) {
                        data = new JsonObject();
                    }
                    return gson.fromJson(data, type);
                }
            };
        }

        private static String message(JsonObject json) {
            String message = text(json, "message");
            return message != null ? message : text(json, "msg");
        }

        private static String text(JsonObject json, String name) {
            JsonElement e = json.get(name);
            if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
                return null;
            }
            String s = e.getAsString();
            return s.length() == 0 ? null : s;
        }
    }
}
