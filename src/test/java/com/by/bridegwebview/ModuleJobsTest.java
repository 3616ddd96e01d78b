/*
 * Tests the React Native module's promise-based methods against the bridge set up by
 * BridgeTestBase. The tests cover stored values, server address, login, update checks, app info,
 * exit, back, and logging. Most methods answer through a TestPromise, and the test reads its
 * resolved value or reject code and message. Calls that do network work finish later, so the test
 * waits for them with await. Calls that fail on input are asserted at once, because they reject
 * before returning. NetworkConfig's static fields are shared with the module, so a test can set
 * them directly and read them back through the module.
 */
package com.by.bridegwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import config.NetworkConfig;

public class ModuleJobsTest extends BridgeTestBase {
    /**
     * Polls through waitFor until the promise reports done, then returns the same promise so a
     * call can be chained, as in await(login).resolved.
     */
    private TestPromise await(TestPromise promise) {
        waitFor(promise::done);
        return promise;
    }

    @Test
    public void savedValueIsReadBackAndMissingKeyIsEmpty() {
        module.saveValue("token", "abc");
        TestPromise saved = new TestPromise();
        // Read right after saveValue with no waiting, so the value must already be visible to
        // asyncGetValue at this point.
        module.asyncGetValue("token", saved);
        TestPromise missing = new TestPromise();
        module.asyncGetValue("other", missing);
        assertEquals("abc", saved.resolved);
        // A key that was never saved resolves to an empty string instead of rejecting.
        assertEquals("", missing.resolved);
    }

    @Test
    public void serverAddressDefaultsToNetworkConfigUntilSet() {
        NetworkConfig.domain = "default.test";
        // The port is blanked so that only the domain carries the default; getDomain must then
        // answer the static value unchanged.
        NetworkConfig.port = "";
        TestPromise domain = new TestPromise();
        module.getDomain(domain);
        assertEquals("default.test", domain.resolved);
        module.setDomain("127.0.0.1");
        module.setPort("8080");
        TestPromise port = new TestPromise();
        module.getPort(port);
        assertEquals("8080", port.resolved);
        assertEquals("http://127.0.0.1:8080/", NetworkConfig.getBaseUrl(reactContext));
    }

    @Test
    public void loginSavesUserAndWrongPasswordRejects() throws Exception {
        useServer();
        TestPromise noUser = new TestPromise();
        module.syncGetLoginUser(noUser);
        // Before any login there is no stored user, so the call rejects with code "-1".
        assertEquals("-1", noUser.rejectCode);

        TestPromise wrong = new TestPromise();
        module.syncLogin("demo", "wrong", wrong);
        // A wrong password is rejected only after the server answers, so the test waits before
        // reading the reject message.
        await(wrong);
        assertEquals("账号或密码错误", wrong.rejectMessage);

        TestPromise login = new TestPromise();
        module.syncLogin("demo", "demo1234", login);
        // A successful login resolves with the server's reply as a JSON string, not a map, so it
        // is parsed before its code is read.
        assertEquals("200", new JSONObject((String) await(login).resolved).getString("code"));
        TestPromise user = new TestPromise();
        module.syncGetLoginUser(user);
        // The stored user is read synchronously right after login, with no waiting, and holds the
        // userId returned by the server.
        assertEquals("10001", new JSONObject((String) user.resolved).getString("userId"));
    }

    @Test
    public void loginWithoutDomainRejects() {
        NetworkConfig.domain = "";
        TestPromise login = new TestPromise();
        module.syncLogin("demo", "demo1234", login);
        // With an empty domain the rejection comes before any request is made, so it can be
        // checked without awaiting.
        assertEquals("服务器地址错误", login.rejectMessage);
    }

    @Test
    public void checkUpdateAnswersOnceAtATime() throws Exception {
        useServer();
        TestPromise first = new TestPromise();
        TestPromise second = new TestPromise();
        module.checkUpdate(first);
        module.checkUpdate(second);
        // The second call arrives while the first check is still running, so it is rejected at
        // once with code "error" rather than queued.
        assertEquals("error", second.rejectCode);
        JSONObject answer = new JSONObject((String) await(first).resolved);
        assertTrue(answer.getJSONObject("data").getBoolean("update"));
        // a JS reload makes a new module: its check is answered to it
        RNBridegwebviewModule reloaded =
                (RNBridegwebviewModule) new RNBridegwebviewPackage().createNativeModules(reactContext).get(0);
        TestPromise third = new TestPromise();
        reloaded.checkUpdate(third);
        // Only checks that a data object is present, which shows the new module got its own answer
        // rather than a rejection.
        assertTrue(new JSONObject((String) await(third).resolved).has("data"));
    }

    @Test
    public void checkUpdateWithUnreachableServerAnswersMinusOne() throws Exception {
        module.setDomain("127.0.0.1");
        // Port 1 on the loopback address is expected to refuse the connection.
        module.setPort("1");
        TestPromise promise = new TestPromise();
        module.checkUpdate(promise);
        // A connection failure still resolves rather than rejects, with a numeric code of -1 in
        // the JSON reply.
        assertEquals(-1, new JSONObject((String) await(promise).resolved).getInt("code"));
    }

    @Test
    public void appInfoGivesVersionAndName() {
        TestPromise promise = new TestPromise();
        module.getAppInfo(promise);
        // getAppInfo resolves a WritableMap, so it is turned into a HashMap to read its entries.
        Map<?, ?> info = ((com.facebook.react.bridge.WritableMap) promise.resolved).toHashMap();
        assertEquals("1.0.0", info.get("versionName"));
        assertEquals("RNBridegwebview", info.get("appName"));
    }

    @Test
    public void exitFinishesActivityAndEndsProcess() {
        // Clears the process kills recorded by Robolectric, so that wasKilled reflects only this
        // exitAPP call.
        ShadowProcess.clearKilledProcesses();
        module.exitAPP();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backCallsThePagesOnBackHandler() throws Exception {
        module.onBack();
        // onBack is passed to the page asynchronously, so the test polls the last message sent to
        // the page until its handler name is onBack.
        waitFor(() -> "onBack".equals(lastPageMessage().optString("handlerName")));
        // The onBack message carries no data field; optString with a null fallback returns null
        // only when the key is absent.
        assertNull(lastPageMessage().optString("data", null));
    }

    @Test
    public void startBTServerLogs() {
        module.startBTServer();
        // Checks the log under the module's own tag for a line that mentions startBTServer.
        assertTrue(ShadowLog.getLogsForTag("RNBridegwebviewModule").stream()
                .anyMatch(log -> log.msg.contains("startBTServer")));
    }
}
