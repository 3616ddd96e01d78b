/*
 * Sets up the shared Robolectric harness. Before each test it builds a started activity, a
 * ReactApplicationContext resumed with that activity, the package's first native module and a view
 * from its first view manager. Events the module emits through RCTDeviceEventEmitter are collected
 * in events, and TestPromise records what was resolved or rejected. sendToNative posts bridge
 * messages into the web view, and callNative waits for the reply, which is read from the last
 * JavaScript the shadow web view evaluated. waitFor polls with the main looper idled for up to ten
 * seconds.
 */
package com.by.bridegwebview;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** The React Native host's part: an activity, the React context, the package's module and bridge web view. */
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTestBase {
    /**
     * Static, so the first useServer() call starts a server that every later test in the same JVM
     * reuses.
     */
    private static AppServer server;
    /**
     * JUnit creates a new instance for each test, so callback ids restart at cb_1 in every test.
     */
    private int callIds;
    protected Activity activity;
    protected ReactApplicationContext reactContext;
    protected RNBridegwebviewModule module;
    protected BridgeWebView webView;
    /**
     * A CopyOnWriteArrayList lets the loop in event() walk a snapshot, so an event added from
     * another thread during the loop does not throw.
     */
    protected final List<Event> events = new CopyOnWriteArrayList<>();

    public static class Event {
        public final String name;
        public final Map<String, Object> params;

        Event(String name, Object params) {
            this.name = name;
            // Params are copied into a HashMap when emitted. Null stays null, and any other value
            // must be a WritableMap or the cast throws.
            this.params = params == null ? null : ((WritableMap) params).toHashMap();
        }
    }

    public static class TestPromise implements Promise {
        /**
         * volatile so that values set on a module or download thread are seen by the test thread
         * polling done() or these fields.
         */
        public volatile Object resolved;
        public volatile String rejectCode;
        public volatile String rejectMessage;

        /**
         * resolve(null) does not count as done, while a reject counts whenever its code is
         * non-null.
         */
        public boolean done() {
            return resolved != null || rejectCode != null;
        }

        @Override
        public void resolve(Object value) {
            resolved = value;
        }

        @Override
        public void reject(String code, String message) {
            rejectCode = code;
            rejectMessage = message;
        }

        @Override
        public void reject(String code, Throwable throwable) {
            // The throwable becomes its toString text, so a null throwable gives the message
            // "null".
            reject(code, String.valueOf(throwable));
        }
    }

    @Before
    public void setUpHost() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext = new ReactApplicationContext(activity.getApplication());
        reactContext.onHostResume(activity);
        reactContext.attachJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class,
                (name, params) -> events.add(new Event(name, params)));
        RNBridegwebviewPackage reactPackage = new RNBridegwebviewPackage();
        // Index 0 of each list is taken, so the casts rely on the package listing the module and
        // the web view manager first.
        module = (RNBridegwebviewModule) reactPackage.createNativeModules(reactContext).get(0);
        webView = (BridgeWebView) reactPackage.createViewManagers(reactContext).get(0)
                .createView(new ThemedReactContext(reactContext, activity));
    }

    /** Starts the server stand-in once and points the module at it, as JS would. */
    protected AppServer useServer() {
        if (server == null) {
            server = AppServer.start();
        }
        module.setDomain("127.0.0.1");
        module.setPort(String.valueOf(server.getPort()));
        return server;
    }

    protected Event event(String name) {
        for (Event event : events) {
            if (event.name.equals(name)) {
                return event;
            }
        }
        return null;
    }

    protected void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds. Each round idles the main looper before testing the
        // condition, so work posted there counts, and then sleeps 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Calls a native handler as the page's script does; returns its callback id. */
    protected String sendToNative(String handler, String data) throws JSONException {
        // Ids go cb_1, cb_2 and so on, so each call's reply can be matched to it.
        String callbackId = "cb_" + (++callIds);
        webView.postMessage(new JSONObject().put("handlerName", handler).put("data", data)
                .put("callbackId", callbackId).toString());
        shadowOf(Looper.getMainLooper()).idle();
        return callbackId;
    }

    /** Calls a native handler and waits for the answer the page receives. */
    protected String callNative(String handler, String data) throws JSONException {
        String callbackId = sendToNative(handler, data);
        // Polls until the latest page message answers this call's id; an earlier reply, or none at
        // all, keeps it waiting.
        waitFor(() -> callbackId.equals(lastPageMessage().optString("responseId")));
        return lastPageMessage().optString("responseData", null);
    }

    /** The last message the native side handed to the page. */
    protected JSONObject lastPageMessage() {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // Before any script has run, an empty object makes optString return empty text, so waitFor
        // keeps polling.
        if (script == null) {
            return new JSONObject();
        }
        try {
            // For example, for f("{\"responseId\":\"cb_1\"}") the text between the first '(' and
            // the last ')' is a quoted JSON string. nextValue unquotes it, and the result is
            // parsed as the message object.
            String argument = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
            return new JSONObject((String) new JSONTokener(argument).nextValue());
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
