// Stand-in for the JsBridge web view library (com.github.lzyzsd.jsbridge), which no registry here serves.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bridge web view. The page's script calls {@code NativeBridge.postMessage(json)} with either
 * {"handlerName", "data", "callbackId"} (a call of a native handler) or {"responseId", "responseData"}
 * (its answer to a native call); the native side hands messages of the same shapes to the page's
 * {@code window.WebBridge.receive(json)}. Handlers and answers run on the main thread.
 */
public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler;
    private int nextCallId;

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "NativeBridge");
    }

    /** Registers a handler the page calls by name. */
    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler; the callback receives the page's answer. */
    public void callHandler(String name, String data, CallBackFunction callback) {
        JSONObject message = new JSONObject();
        try {
            String callId = "native_" + (++nextCallId);
            responseCallbacks.put(callId, callback);
            message.put("handlerName", name).put("data", data).put("callbackId", callId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        toPage(message);
    }

    @JavascriptInterface
    public void postMessage(String json) {
        mainHandler.post(() -> receive(json));
    }

    private void receive(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            Log.w("BridgeWebView", "not a bridge message: " + json);
            return;
        }
        String data = message.has("data") && !message.isNull("data") ? String.valueOf(message.opt("data")) : null;
        if (message.has("responseId")) {
            CallBackFunction callback = responseCallbacks.remove(message.optString("responseId"));
            if (callback != null) {
                callback.onCallBack(message.isNull("responseData") ? null : String.valueOf(message.opt("responseData")));
            }
            return;
        }
        BridgeHandler handler = handlers.get(message.optString("handlerName"));
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            String callbackId = message.optString("callbackId");
            handler.handler(data, answer -> {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId).put("responseData", answer);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                toPage(response);
            });
        }
    }

    private void toPage(JSONObject message) {
        String script = "window.WebBridge.receive(" + JSONObject.quote(message.toString()) + ")";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }
}
