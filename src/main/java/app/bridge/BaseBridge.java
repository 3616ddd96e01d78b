/*
 * Shared base for all web-view bridge groups. It holds the static BridgeWebView and React context,
 * installs common handlers, and keeps a main-looper Handler that delivers replies to stored
 * callbacks. initialize must run first: it sets both statics and then constructs each subclass
 * once, and each constructor registers handlers on the static bridge. A stored callback is
 * answered by calling registerCallback with a key, then sending the returned handler a Message
 * whose obj is that key and whose bundle holds "data". The keys "login" and "quit" additionally
 * save or delete the stored user.
 */
package app.bridge;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.ReactApplicationContext;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.UserStore;
import config.NetworkConfig;
import model.AppInfo;
import system.AppExiter;

public abstract class BaseBridge {
    /**
     * Pending callbacks keyed by name. Each key holds a single callback, so registering the same
     * key again replaces the earlier one.
     */
    static Map<String, CallBackFunction> callbacks = new HashMap<String, CallBackFunction>();

    private static Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message message) {
            // "onBack" is a control message: it fires the back event to the page and never looks
            // up a callback.
            if ("onBack".equals(message.obj)) {
                sendBackEvent();
                return;
            }
            // The key must be the same string that was passed to registerCallback.
            String bridegwebviewMessageId = (String) message.obj;
            CallBackFunction callBackFunction = callbacks.get(bridegwebviewMessageId);
            if (callBackFunction != null) {
                String data = message.getData().getString("data");
                callBackFunction.onCallBack(data);
                Log.i("BaseBrideg", "handleMessage: " + bridegwebviewMessageId + " data : " + data);

                // Removing the entry after delivery makes each registered callback one-shot. A
                // second message for the same key only logs.
                callbacks.remove(bridegwebviewMessageId);

                // These side effects run after the page has already received the data.
                if (bridegwebviewMessageId.equals("login")) {

                    // saveUser expects data to be JSON whose "data" object contains a "userId"
                    // string.
                    saveUser(data);

                }
                if (bridegwebviewMessageId.equals("quit")) {
                    onQuit();
                }
            } else {
                Log.i("BaseBrideg", "handleMessage: callBackFunction is null " + message.obj);
            }
        }
    };
    /**
     * Set by initialize. It is static, so every subclass registers on the same web view.
     */
    static BridgeWebView bridge;
    //获取reactContext
    static ReactApplicationContext reactContext;

    /**
     * Subclass handlers are registered first, then the common ones. Because every subclass runs
     * this constructor, the common handlers are registered again for each bridge that initialize
     * creates.
     */
    public BaseBridge() {
        registerHandlers();
        // 设置域名
        registerSetDomain();

        // 退出
        registerExit();

        // 权限
        registerRequestPermissions();
        registerCheckPermissions();

        // 打电话
        registerCallPhone();
    }

    /**
     * UserStore.remove reports success as a boolean. A failure is only logged, and nothing is
     * reported back to the page.
     */
    private static void removeUser() {
        boolean result = UserStore.remove();
        if (result) {

            Log.i("BaseBrideg", "removeUser: success");

        } else {
            Log.i("BaseBrideg", "removeUser: failed");

        }
    }

    static void onQuit() {

        removeUser();
    }

    /**
     * Installed as the bridge's default handler. It ignores the data and never replies.
     */
    private static BridgeHandler defaultCallback = new BridgeHandler() {

        @Override
        public void handler(String data, CallBackFunction function) {

        }

    };
    /**
     * Example: for data {"data":{"userId":"u1",...}}, the inner object's JSON is stored under id
     * "u1". If either field is missing, the JSONException is logged and nothing is stored.
     */
    private static void saveUser(String data) {

        try {
            JSONObject jsonUserJson = new JSONObject(data);
            JSONObject jsonUser = jsonUserJson.getJSONObject("data");
            if (UserStore.save(jsonUser.getString("userId"), jsonUser.toString())) {
                Log.i("BaseBrideg", "saveUser: 存储用户信息成功");
            } else {
                Exception e = new Exception("用户信息持久化失败");
                Log.e("BaseBrideg", "handleMessage: ", e);
            }
        } catch (JSONException e) {
            Log.e("BaseBrideg", "handleMessage: ", e);
        }

    }

    private void registerSetDomain() {
        // The domain is persisted in the "network" preferences with apply, which writes in the
        // background, and NetworkConfig.domain is updated in memory immediately. No reply is sent.
        bridge.registerHandler("setDomain", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                reactContext.getSharedPreferences("network", Context.MODE_PRIVATE).edit().putString("domain", data).apply();
                NetworkConfig.domain = data;
            }

        });
    }

    private void registerExit() {
        bridge.registerHandler("exit", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {

                // The app exits without sending any reply to the page.
                AppExiter.exitApp(reactContext);
            }

        });
    }

    private void registerRequestPermissions() {
        // data is a single permission name, and only two names are acted on, both with request
        // code 101. WRITE_EXTERNAL_STORAGE also asks for READ_EXTERNAL_STORAGE; CALL_PHONE asks
        // for itself alone.
        bridge.registerHandler("requestPermissions", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {
                if (data.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    ActivityCompat.requestPermissions(
                            reactContext.getCurrentActivity(),
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            101);
                }

                if (data.equals(Manifest.permission.CALL_PHONE)) {

                    ActivityCompat.requestPermissions(
                            reactContext.getCurrentActivity(),
                            new String[]{Manifest.permission.CALL_PHONE},
                            101);
                }
                try {
                    JSONObject json = new JSONObject();
                    json.put("success", true);
                    // {"success":true} is sent for any input, straight after the request is issued
                    // and before the user answers the system dialog.
                    callback.onCallBack(json.toString());
                } catch (JSONException e) {

                }

            }

        });
    }

    private void registerCheckPermissions() {
        bridge.registerHandler("checkPermissions", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {
                // permis becomes true when the named permission is not granted. Any other
                // permission name leaves it false.
                boolean permis = false;
                if (data.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 检查写权限
                    permis = ContextCompat.checkSelfPermission(reactContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
                }
                if (data.equals(Manifest.permission.CALL_PHONE)) {
                    permis = ContextCompat.checkSelfPermission(reactContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED;

                }
                JSONObject json = new JSONObject();
                try {
                    // Example: granted CALL_PHONE replies {"result":false}, and denied CALL_PHONE
                    // replies {"result":true}.
                    json.put("result", permis);
                    callback.onCallBack(json.toString());
                } catch (JSONException e) {

                }

            }

        });
    }

    private void registerCallPhone() {
        // ACTION_CALL places the call directly and depends on CALL_PHONE having been granted. data
        // is appended after "tel:" as the number, and no reply is sent.
        bridge.registerHandler("callPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + data));
                reactContext.getCurrentActivity().startActivity(intent);
            }
        });
    }

    /**
     * Stores the callback under key and returns the shared handler. The caller then sends that
     * handler a message whose obj is the same key.
     */
    Handler registerCallback(String key, CallBackFunction callback) {
        callbacks.put(key, callback);

        return handler;
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Must run before any bridge is constructed. Each bridge registers its handlers in its
     * constructor, so the created objects need not be kept.
     */
    public static void initialize(BridgeWebView h, ReactApplicationContext r) {

        bridge = h;
        reactContext = r;

        // set default handler
        bridge.setDefaultHandler(defaultCallback);

        // Both statics are already set at this point, which every constructor below relies on,
        // including QrCodeBridge's use of reactContext.
        new UserBridge();

        new UpdateBridge();

        new PageRouterBridge();

        new StatusBarBridge();

        new AlipayBridge();

        new WXBridge();

        new WebPageBridge();

        new QrCodeBridge();

        new FileBridge();
    }

    protected abstract void registerHandlers();

    private static void logJsResponse(String data) {

        Log.d("BaseBrideg", "js 响应: " + data);
    }

    /**
     * Calls the page's "onBack" handler with no data. The page's answer is only logged.
     */
    public static void sendBackEvent() {
        Log.i("BaseBrideg", "onBack: " + AppInfo.getInfo());

        bridge.callHandler("onBack", null, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.i("BaseBrideg", "js 响应: " + data);
            }
        });
    }

    /**
     * Sends success as the text "true" or "false" to the page's "permissRes" handler.
     */
    public static void sendPermissionResult(boolean success) {
        Log.i("BaseBrideg", "permissRes: " + AppInfo.getInfo());
        bridge.callHandler("permissRes", success + "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                logJsResponse(data);
            }
        });
    }

}
