/*
 * Runs as a Robolectric test: it builds an activity and a ReactApplicationContext whose JS event
 * emitter prints every event, takes the native module and the bridge web view from
 * RNBridegwebviewPackage, and points the module at the local AppServer's port. Three steps follow
 * in order: a login, a page bridge message, then an update check. Each step is awaited with
 * waitFor, which keeps draining the main looper so that posted callbacks get to run.
 */
package com.by.bridegwebview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/**
 * The README's start: does the React Native host's part under Robolectric (an activity, the React context,
 * the package's module and bridge web view) against the server stand-in, then a short run of what JS and
 * the page would call, printing each result and event.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Prints how a module call ended and sets done so waitFor can stop polling; done is volatile
     * because the promise may be settled on a thread other than the test thread.
     */
    static class PrintingPromise implements Promise {
        final String call;
        volatile boolean done;

        PrintingPromise(String call) {
            this.call = call;
        }

        public void resolve(Object value) {
            // WritableMap results are turned into a HashMap so the printout shows their entries.
            System.out.println("JS   " + call + " resolved: " + (value instanceof WritableMap ? ((WritableMap) value).toHashMap() : value));
            done = true;
        }

        public void reject(String code, String message) {
            System.out.println("JS   " + call + " rejected: " + code + " " + message);
            done = true;
        }

        /**
         * Delegates to the string form so done is set on this path too.
         */
        public void reject(String code, Throwable throwable) {
            reject(code, String.valueOf(throwable));
        }
    }

    @Test
    public void run() throws Exception {
        AppServer server = AppServer.start();
        System.out.println("server stand-in on 127.0.0.1:" + server.getPort());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext reactContext = new ReactApplicationContext(activity.getApplication());
        reactContext.onHostResume(activity);
        // Lookups of the event emitter module get this lambda, so emitted events are printed; null
        // params print as an empty string.
        reactContext.attachJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class, (name, params) ->
                System.out.println("JS   event " + name + " " + (params == null ? "" : ((WritableMap) params).toHashMap())));

        RNBridegwebviewPackage reactPackage = new RNBridegwebviewPackage();
        // get(0) works because the package returns single-element lists.
        RNBridegwebviewModule module = (RNBridegwebviewModule) reactPackage.createNativeModules(reactContext).get(0);
        // createView goes through RNBridegwebviewManager.createViewInstance, so the view already
        // has the handlers from BaseBridge.initialize.
        BridgeWebView webView = (BridgeWebView) reactPackage.createViewManagers(reactContext).get(0)
                .createView(new ThemedReactContext(reactContext, activity));

        // Domain and port are set before the first call so requests go to the local server.
        module.setDomain("127.0.0.1");
        module.setPort(String.valueOf(server.getPort()));

        PrintingPromise login = new PrintingPromise("syncLogin(demo)");
        module.syncLogin("demo", "demo1234", login);
        waitFor(() -> login.done);

        // Acts as the page: a bridge message naming the getLoginUser handler, with a callbackId
        // that the reply is keyed by.
        webView.postMessage("{\"handlerName\":\"getLoginUser\",\"callbackId\":\"page_1\"}");
        waitFor(() -> shadowOf(webView).getLastEvaluatedJavascript() != null);
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // The reply arrives as a script call whose single argument is a quoted JSON string; the
        // text between the first '(' and the last ')' is parsed as that string literal, so
        // f("{...}") yields the inner {...} text.
        String message = (String) new JSONTokener(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'))).nextValue();
        System.out.println("page getLoginUser answered: " + new JSONObject(message).getString("responseData"));

        PrintingPromise update = new PrintingPromise("checkUpdate");
        module.checkUpdate(update);
        waitFor(() -> update.done);
        server.stop();
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each round, about 10
     * seconds in all; on timeout it returns without failing, so a stuck step only shows up as a
     * missing printout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
