/*
 * Builds the server base URL, taking domain and port from the "network" preferences and falling
 * back to the static fields when they are empty.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import util.StringUtils;

/**
 * 服务器地址：优先取 "network" 配置中保存的域名与端口
 */
public class NetworkConfig {
    public static String domain = "";
    public static String port = "";

    public static String getBaseUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("network", Context.MODE_PRIVATE);
        String host = preferences.getString("domain", "");
        String hostPort = preferences.getString("port", "");
        if (StringUtils.isEmpty(host)) {
            host = domain;
        }
        if (StringUtils.isEmpty(hostPort)) {
            hostPort = port;
        }
        return "http://" + host + (StringUtils.isEmpty(hostPort) ? "" : ":" + hostPort) + "/";
    }
}
