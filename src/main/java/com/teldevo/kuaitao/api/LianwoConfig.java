package com.teldevo.kuaitao.api;

/**
 * 服务器地址配置：取系统属性 lianwo.host（测试与启动命令把它指向本机的服务），
 * 未设置时为 http://127.0.0.1:8080/；地址总以 "/" 结尾，供 Retrofit 与 ApkUtil 直接拼接。
 */
public class LianwoConfig {

    private static final String HOST_PROPERTY = "lianwo.host";

    private static final String DEFAULT_HOST = "http://127.0.0.1:8080/";

    public static String getHost() {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.trim().length() == 0) {
            host = DEFAULT_HOST;
        }
        // Trimmed after the fallback, so spaces around a set value never reach the URL.
        host = host.trim();
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        return host;
    }
}
