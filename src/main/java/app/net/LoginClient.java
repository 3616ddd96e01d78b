/*
 * Sends the login and logout requests. login returns a cold Observable: nothing is sent until it
 * is subscribed, the blocking OkHttp call runs on the io scheduler, and the parsed reply arrives
 * on the Android main thread, while an IO or JSON exception thrown in subscribe reaches the
 * subscriber as onError. quit runs on a new thread, signs the request with a token built from a
 * fresh timestamp through the parent's helpers, and reports the reply string to the handler in a
 * Message tagged "quit".
 */
package app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.Date;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import auth.AuthUtils;
import auth.PasswordEncoder;
import config.NetworkConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 登录、退出登录
 */
public class LoginClient extends AuthHelper {
    public LoginClient(Handler handler, Context context) {
        super(handler, context);
    }

    public Observable<JSONObject> login(String account, String password) {
        return Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(ObservableEmitter<JSONObject> emitter) throws IOException, JSONException {
                OkHttpClient client = new OkHttpClient();

                JSONObject body = new JSONObject();
                body.put("account", account);
                // The password is encoded before it goes into the body, and only the account is
                // written to the log.
                body.put("password", PasswordEncoder.encode(password));
                Log.i("UserPost", "请求参数: " + account);
                RequestBody requestBody = RequestBody.create(mediaType, body.toString());
                String url = NetworkConfig.getBaseUrl(context.getApplicationContext()) +
                        "ums/w/company/login/app";
                Request request = new Request.Builder().url(url).post(requestBody).build();
                Log.i("UserPost", "login: " + request);
                // Runs synchronously on the io thread; a reply that is not JSON makes the next
                // parse throw, which ends the stream with an error.
                Response response = client.newCall(request).execute();
                String result = response.body().string();
                JSONObject data = new JSONObject(result);
                Log.i("UserPost", "login 响应结果: " + data);
                emitter.onNext(data);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 退出登录
     *
     * @param password 密码
     * @param userId   用户id
     */
    public void quit(String userId, String password) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("UserPost", "quit: " + userId);
                    // Milliseconds since the epoch; the same value goes into the token and into
                    // the body, so both describe one request.
                    long timestamp = new Date().getTime();
                    String auth = AuthUtils.createToken(context, timestamp, password, userId);

                    RequestBody requestBody = createRequestBody(auth, timestamp, userId);
                    Request.Builder requestBuilder = new Request.Builder();
                    String url = NetworkConfig.getBaseUrl(context.getApplicationContext()) +
                            "ums/w/company/quit/app";
                    // The token is encoded for the Authorization header, while the body built
                    // above keeps it raw.
                    addAuthHeaders(requestBuilder, userId, auth)
                            .post(requestBody)
                            .url(url);
                    Request request = requestBuilder.build();
                    OkHttpClient client = new OkHttpClient();
                    String result;
                    // try-with-resources closes the response after the body has been read.
                    try (Response response = client.newCall(request).execute()) {
                        result = response.body().string();
                        // The parse here is only for logging, but a reply that is not JSON throws,
                        // so the handler gets the error JSON below instead of the raw reply.
                        Log.i("UserPost", "quit 响应结果: " + new JSONObject(result));
                    } catch (IOException | JSONException e) {
                        // A network failure or a reply that is not JSON still answers the handler: code -1.
                        e.printStackTrace();
                        JSONObject error = new JSONObject();
                        error.put("code", -1);
                        error.put("msg", "网络异常，退出登录失败，请稍后再试");
                        result = error.toString();
                    }
                    // The obj tag lets the handler tell this reply apart from others; "data" holds
                    // either the server's reply or the code -1 error JSON.
                    Message message = new Message();
                    message.obj = "quit";
                    message.getData().putString("data", result);
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
    }
}
