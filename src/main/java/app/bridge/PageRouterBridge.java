package app.bridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.by.bridegwebview.RNBridegwebviewModule;

import org.json.JSONException;
import org.json.JSONObject;

public class PageRouterBridge extends BaseBridge {

    @Override
    protected void registerHandlers() {
        registerPush();

        registerOpenUrl();
    }

    public void registerOpenUrl() {

        bridge.k("openUrl", new u6.a_2() {

            @Override
            public void a(String url, u6.e_2 callback) {

                Log.i("PageRouterBridegImp", "openUrl: " + url);
                JSONObject json = new JSONObject();
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(() -> {
                    try {
                        // 构建 Intent 打开链接
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 以新任务启动
                        reactContext.startActivity(intent);
                        json.put("success", true);
                        callback.a(json.toString());

                    } catch (Exception e) {
                        Log.e("PageRouterBridegImp", "handler: push error", e);
                        try {
                            json.put("success", false);
                            json.put("mes", e.getMessage());
                            callback.a(json.toString());
                        } catch (JSONException ee) {
                            Log.e("PageRouterBridegImp", "handler: ", e);
                        }

                    }

                });
            }

        });
    }

    public void registerPush() {
        bridge.k("push",
                new u6.a_2() {

                    @Override
                    public void a(String data, u6.e_2 callback) {

                        Log.i("PageRouterBridegImp", "push: " + data);

                        final JSONObject json = new JSONObject();
                        try {
                            JSONObject infoJson = new JSONObject(data);
                            RNBridegwebviewModule.sendPageRouterEvent(infoJson.getString("pageName"), infoJson.getString("pageData"));
                            json.put("success", true);
                            callback.a(json.toString());
                        } catch (JSONException e) {
                            Log.e("PageRouterBridegImp", "handler: push error", e);
                            try {
                                json.put("success", false);
                                json.put("mes", e.getMessage());
                                callback.a(json.toString());
                            } catch (JSONException ee) {
                                Log.e("PageRouterBridegImp", "handler: ", e);
                            }
                        }

                    }

                });
    }

}
