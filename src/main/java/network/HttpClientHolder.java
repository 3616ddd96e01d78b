/*
 * Keeps one OkHttpClient, created when the class loads, shared by every caller.
 */
package network;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    private static final OkHttpClient client = new OkHttpClient();

    public static OkHttpClient getClient() {
        return client;
    }
}
