/*
 * Lets the web page navigate. "openUrl" hands a URL to the system through an ACTION_VIEW intent.
 * "push" forwards a page name and its data to the React side through RNBridegwebviewModule. Both
 * reply with JSON holding success, plus "mes" with the exception message on failure.
 */
package app.bridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.by.bridegwebview.RNBridegwebviewModule;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class PageRouterBridge extends BaseBridge {

    @Override
    protected void registerHandlers() {
        registerPush();

        registerOpenUrl();
    }

    public void registerOpenUrl() {

        // Starting the activity is posted to the main looper, so the callback is answered from
        // there after this handler has returned.
        bridge.registerHandler("openUrl", new BridgeHandler() {

            @Override
            public void handler(String url, CallBackFunction callback) {

                Log.i("PageRouterBridegImp", "openUrl: " + url);
                JSONObject json = new JSONObject();
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() -> {
                    try {
                        // 构建 Intent 打开链接
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // The React context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                        // needed for startActivity to launch from it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 以新任务启动
                        reactContext.startActivity(intent);
                        json.put("success", true);
                        callback.onCallBack(json.toString());

                    } catch (Exception e) {
                        // Reached, for instance, when no installed app can open the URL. The
                        // failure reply carries the exception message under "mes".
                        Log.e("PageRouterBridegImp", "handler: push error", e);
                        try {
                            json.put("success", false);
                            json.put("mes", e.getMessage());
                            callback.onCallBack(json.toString());
                        } catch (JSONException ee) {
                            Log.e("PageRouterBridegImp", "handler: ", e);
                        }

                    }

                });
            }

        });
    }

    public void registerPush() {
        bridge.registerHandler("push",
                new BridgeHandler() {

                    @Override
                    public void handler(String data, CallBackFunction callback) {

                        Log.i("PageRouterBridegImp", "push: " + data);

                        final JSONObject json = new JSONObject();
                        try {
                            // data must be JSON with "pageName" and "pageData" fields. If either
                            // is missing, the call falls to the catch below and replies with
                            // failure.
                            JSONObject infoJson = new JSONObject(data);
                            RNBridegwebviewModule.sendPageRouterEvent(infoJson.getString("pageName"), infoJson.getString("pageData"));
                            json.put("success", true);
                            // Success only means the event was handed to the React module, not
                            // that the page has been shown.
                            callback.onCallBack(json.toString());
                        } catch (JSONException e) {
                            Log.e("PageRouterBridegImp", "handler: push error", e);
                            try {
                                json.put("success", false);
                                json.put("mes", e.getMessage());
                                callback.onCallBack(json.toString());
                            } catch (JSONException ee) {
                                Log.e("PageRouterBridegImp", "handler: ", e);
                            }
                        }

                    }

                });
    }

}
