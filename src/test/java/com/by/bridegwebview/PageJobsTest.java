/*
 * Tests the web page's handlers from the page side. sendToNative fires a handler, and callNative
 * returns the handler's reply. Each test checks the side effects that reply or call leaves behind:
 * NetworkConfig and the module's address, Robolectric's recorded permissions and started
 * activities, UserStore, and the events sent to JS. Server-backed handlers run after useServer.
 * The quit test also runs its own loopback HTTP server to send back an HTML error page. Login
 * state is kept in UserStore, which survives between handler calls. The order login, getLoginUser,
 * quit therefore matters within a test.
 */
package com.by.bridegwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Process;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import app.bridge.BaseBridge;
import app.bridge.UserBridge;
import app.net.AuthHelper;
import app.storage.UserStore;
import auth.PasswordEncoder;
import config.NetworkConfig;

public class PageJobsTest extends BridgeTestBase {
    /**
     * Logs in as demo through the page's login handler and returns its parsed reply, whose data
     * holds the userId and tmsi that the quit test reuses.
     */
    private JSONObject login() throws Exception {
        useServer();
        return new JSONObject(callNative("login", "{\"account\":\"demo\",\"password\":\"demo1234\"}"));
    }

    @Test
    public void setDomainIsUsedByTheModule() throws Exception {
        // A domain set from the page must reach both the module and the static
        // NetworkConfig.domain, because they share that field.
        sendToNative("setDomain", "127.0.0.1");
        TestPromise domain = new TestPromise();
        module.getDomain(domain);
        assertEquals("127.0.0.1", domain.resolved);
        assertEquals("127.0.0.1", NetworkConfig.domain);
    }

    @Test
    public void exitFinishesActivityAndEndsProcess() throws Exception {
        // Clears earlier recorded kills so that wasKilled below reflects only this exit.
        ShadowProcess.clearKilledProcesses();
        sendToNative("exit", null);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void permissionsAreRequestedAndChecked() throws Exception {
        // The handler answers success after asking Robolectric's activity for the permission,
        // which records the permission as the last one requested.
        assertTrue(new JSONObject(callNative("requestPermissions", Manifest.permission.CALL_PHONE)).getBoolean("success"));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // "result" is true while the permission is missing
        assertTrue(new JSONObject(callNative("checkPermissions", Manifest.permission.CALL_PHONE)).getBoolean("result"));
        // After granting, result flips to false, which confirms that result means the permission
        // is still missing.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertFalse(new JSONObject(callNative("checkPermissions", Manifest.permission.CALL_PHONE)).getBoolean("result"));
    }

    @Test
    public void callPhoneDials() throws Exception {
        // The number is passed as plain text and becomes a tel: URI: "10086" gives tel:10086 with
        // ACTION_CALL.
        sendToNative("callPhone", "10086");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        assertEquals("tel:10086", intent.getDataString());
    }

    @Test
    public void loginSavesUserForGetLoginUser() throws Exception {
        JSONObject answer = login();
        assertEquals("200", answer.getString("code"));
        JSONObject user = new JSONObject(callNative("getLoginUser", null));
        // userInfo comes back as a JSON string inside the reply, so it needs a second parse to
        // reach userId.
        assertEquals("10001", new JSONObject(user.getString("userInfo")).getString("userId"));
        // No log line may contain the plain password sent in the login payload.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("demo1234")));
    }

    @Test
    public void wrongPasswordOrBadJsonSavesNoUser() throws Exception {
        useServer();
        // Empties the store first, so the empty user checked at the end shows that neither failed
        // login saved one.
        UserStore.remove();
        assertEquals("401", new JSONObject(callNative("login", "{\"account\":\"demo\",\"password\":\"x\"}")).getString("code"));
        // A payload that is not JSON gets a reply that mentions JSON instead of throwing.
        assertTrue(callNative("login", "not json").contains("JSON"));
        assertEquals("", UserStore.getUser());
    }

    @Test
    public void createAuthorizationCarriesTokenAndAppVersion() throws Exception {
        Field appVersion = AuthHelper.class.getDeclaredField("appVersion");
        appVersion.setAccessible(true);
        // Sets the private static appVersion to null through reflection, so a value left by an
        // earlier test does not carry over; the header is then expected to hold "1".
        appVersion.set(null, null);
        JSONObject message = new JSONObject(callNative("createAuthorization",
                "{\"timestamp\":123,\"tmsi\":\"abc\",\"userId\":\"10001\"}"));
        JSONObject body = message.getJSONObject("body");
        // The expected token encodes userId, tmsi and timestamp joined in that order: "10001" +
        // "abc" + "123" gives "10001abc123".
        String token = PasswordEncoder.encode("10001abc123");
        assertEquals(token, body.getString("token"));
        // The Authorization header is Base64 of a JSON object whose token field is itself Base64
        // of the body's token, so it is decoded twice.
        JSONObject authorization = new JSONObject(new String(Base64.decode(
                message.getJSONObject("header").getString("Authorization"), Base64.DEFAULT)));
        assertEquals("1", authorization.getString("appVersion"));
        assertEquals(token, new String(Base64.decode(authorization.getString("token"), Base64.DEFAULT)));
    }

    @Test
    public void quitEndsLoginOnServerAndRemovesUser() throws Exception {
        JSONObject data = login().getJSONObject("data");
        JSONObject params = new JSONObject().put("userId", data.getString("userId")).put("tmsi", "stale");
        // A tmsi that does not match the session is refused by the server with code 401.
        assertEquals("401", new JSONObject(callNative("quit", params.toString())).getString("code"));
        // Saves the user again before the valid quit, so the empty store checked at the end comes
        // from that quit.
        UserBridge.saveUser("demo", data.toString());
        params.put("tmsi", data.getString("tmsi"));
        assertEquals("200", new JSONObject(callNative("quit", params.toString())).getString("code"));
        assertEquals("", UserStore.getUser());
    }

    @Test
    public void quitAnswersBadPayloadAndAnHtmlReply() throws Exception {
        // A quit payload that is not JSON is answered with a message mentioning JSON, before any
        // request is made.
        assertTrue(callNative("quit", "not json").contains("JSON"));
        // Port 0 lets the OS pick a free loopback port, which is read back below to point the
        // module at this server.
        HttpServer html = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        html.createContext("/", ex -> {
            byte[] page = "<html>502 Bad Gateway</html>".getBytes();
            ex.sendResponseHeaders(502, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        html.start();
        module.setDomain("127.0.0.1");
        module.setPort(String.valueOf(html.getAddress().getPort()));
        try {
            // An HTML body with status 502 cannot be parsed as the expected JSON, and quit answers
            // with code -1.
            assertEquals(-1, new JSONObject(callNative("quit", "{\"userId\":\"10001\",\"tmsi\":\"t\"}")).getInt("code"));
        } finally {
            // Stops the server in finally, so its port is freed even when the assertion fails.
            html.stop(0);
        }
    }

    @Test
    public void checkUpdateAndLoadSuccessReachJs() throws Exception {
        sendToNative("checkUpdate", null);
        sendToNative("onLoadSucc", null);
        assertEquals("checkUpdate", events.get(0).name);
        // Events are recorded in the order they were sent, so index 0 and index 1 match the two
        // calls above.
        assertEquals("loadSuccess", events.get(1).name);
    }

    @Test
    public void pushRoutesToJsAndOpenUrlStartsViewer() throws Exception {
        // push forwards pageName to JS as a pageRouter event and answers success.
        assertTrue(new JSONObject(callNative("push", "{\"pageName\":\"detail\",\"pageData\":\"{}\"}")).getBoolean("success"));
        assertEquals("detail", event("pageRouter").params.get("pageName"));
        // A push without pageName answers success false.
        assertFalse(new JSONObject(callNative("push", "{}")).getBoolean("success"));
        assertTrue(new JSONObject(callNative("openUrl", "https://example.com/")).getBoolean("success"));
        // openUrl starts an activity through the application context, so the started intent is
        // read from the application's shadow, not the activity's.
        assertEquals("https://example.com/", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void statusBarColorReachesJs() throws Exception {
        sendToNative("setStatusBarTextColor", "{\"color\":\"dark\"}");
        sendToNative("setStatusBarTextColor", "{\"color\":\"white\"}");
        assertEquals("dark", events.get(0).params.get("color"));
        // "dark" passes through unchanged, while "white" reaches JS as "light".
        assertEquals("light", events.get(1).params.get("color"));
        // A payload that is not JSON still gets a non-empty reply instead of no answer.
        assertTrue(callNative("setStatusBarTextColor", "bad").length() > 0);
    }

    @Test
    public void permissionResultCallsThePage() {
        // A static call with no page argument, yet the result reaches the page as a permissRes
        // message whose data is the string "true".
        BaseBridge.sendPermissionResult(true);
        waitFor(() -> "permissRes".equals(lastPageMessage().optString("handlerName")));
        assertEquals("true", lastPageMessage().optString("data"));
    }
}
