// Stand-in for the JS-bridge web view library that these shortened names stand for (no registry serves it).
package u6;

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
public class c_2 extends WebView {
    private final Map<String, a_2> handlers = new HashMap<>();
    private final Map<String, e_2> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private a_2 defaultHandler;
    private int nextCallId;

    public c_2(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "NativeBridge");
    }

    /** Registers a handler the page calls by name. */
    public void k(String name, a_2 handler) {
        handlers.put(name, handler);
    }

    public void setDefaultHandler(a_2 handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler; the callback receives the page's answer. */
    public void b(String name, String data, e_2 callback) {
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
            e_2 callback = responseCallbacks.remove(message.optString("responseId"));
            if (callback != null) {
                callback.a(message.isNull("responseData") ? null : String.valueOf(message.opt("responseData")));
            }
            return;
        }
        a_2 handler = handlers.get(message.optString("handlerName"));
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            String callbackId = message.optString("callbackId");
            handler.a(data, answer -> {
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
