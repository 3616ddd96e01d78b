/*
 * Asks the server for update information on a new thread and passes the reply string to the
 * handler. The request has an empty JSON body and the default headers with no user, so no login is
 * needed. A successful reply is tagged "checkUpdate" in the Message's obj.
 */
package app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import config.NetworkConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 版本检测
 */
public class UpdateChecker extends AuthHelper {
    public UpdateChecker(Handler handler, Context context) {
        super(handler, context);
    }

    public void checkUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject body = new JSONObject();
                // An empty JSONObject serialises to "{}", so the POST carries an empty object
                // rather than no body.
                RequestBody requestBody = RequestBody.create(mediaType, body.toString());
                String url = NetworkConfig.getBaseUrl(context.getApplicationContext()) +
                        "mnc/c/install/update";
                Log.e("UpdatePost", " checkUpdate " + url);
                Request.Builder requestBuilder = new Request.Builder()
                        .post(requestBody).url(url);
                // The builder is changed in place, so the returned builder is not needed.
                addDefaultHeaders(requestBuilder);
                Request request = requestBuilder.build();
                Log.i("UpdatePost", "checkUpdate: " + request);
                OkHttpClient client = new OkHttpClient();
                try (Response response = client.newCall(request).execute()) {
                    String result = response.body().string();
                    // The parse here only feeds the log, but a reply that is not JSON throws and
                    // sends control to the catch branch, so the handler never gets that raw text.
                    Log.i("UpdatePost", "checkUpdate 响应结果: " + new JSONObject(result));
                    Message message = new Message();
                    message.obj = "checkUpdate";
                    message.getData().putString("data", result);
                    handler.sendMessage(message);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    // On a network failure or a reply that is not JSON the handler still gets a
                    // reply: code -1 with a message under "data", and obj left unset.
                    JSONObject error = new JSONObject();
                    try {
                        error.put("code", -1);
                        error.put("msg", "网络异常，版本检测失败，请稍后在试");
                    } catch (JSONException ignored) {

                    }
                    Message message = new Message();
                    message.getData().putString("data", error.toString());
                    handler.sendMessage(message);
                }
            }
        }).start();
    }
}
