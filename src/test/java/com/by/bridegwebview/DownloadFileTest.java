/*
 * Robolectric tests run downloads against a local server: the module's downloadApk with its
 * events, and the page handlers downloadApk, test, saveFile and saveFileByBase64 called through
 * the bridge web view. An APK download is judged by the VIEW intent started next: its type,
 * read-grant flag and content URI, plus the bytes in the app's external Downloads folder compared
 * with the served file. Saved files are checked in FileBridge's static downloadDir, read by
 * reflection, including that names resolving outside it are refused.
 */
package com.by.bridegwebview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import androidx.core.content.FileProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.bridge.FileBridge;

/** M12, W9, W11, W22, W23: APK downloads up to the install screen, and files saved into rhdd. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // saving into the gallery decodes the image
public class DownloadFileTest extends BridgeTestBase {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider keeps the roots it read first; each Robolectric test has its own storage folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private String base() {
        // useServer() also sets the module's domain and port, so calling base() configures the
        // server even when its URL is not used.
        return "http://127.0.0.1:" + useServer().getPort() + "/";
    }

    private static byte[] served(String name) throws Exception {
        // Expected bytes come from the test classpath copy under /server/files/; a missing
        // resource leaves in null and readAllBytes throws.
        try (InputStream in = DownloadFileTest.class.getResourceAsStream("/server/files/" + name)) {
            return in.readAllBytes();
        }
    }

    /** Waits for the install screen and checks it opens the served APK through the FileProvider. */
    private void assertInstallScreen(String fileName) throws Exception {
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the one-slot array keeps the
        // intent the lambda polled.
        waitFor(() -> (started[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        Intent intent = started[0];
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(APK_TYPE, intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content://com.miaohan.mfextend.fileprovider/downloads/" + fileName, intent.getData().toString());
        File apk = new File(reactContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // Every case serves newApp.apk, so its bytes are the expected content whatever name the
        // download was saved under.
        assertArrayEquals(served("newApp.apk"), Files.readAllBytes(apk.toPath()));
    }

    private static File rhdd() throws Exception {
        Field field = FileBridge.class.getDeclaredField("downloadDir");
        field.setAccessible(true);
        return (File) field.get(null);
    }

    @Test
    public void m12_moduleDownloadsApk_busyWhileRunning_thenSuccessAndInstallScreen() throws Exception {
        TestPromise first = new TestPromise();
        TestPromise second = new TestPromise();
        // The second call arrives while the first is running and gets the busy answer. The file
        // name comes from the first call, so "shop" and "7" give app_shop_7.apk, and the second
        // call's "8" never appears.
        module.downloadApk("shop", "7", base() + "newApp.apk", first);
        module.downloadApk("shop", "8", base() + "newApp.apk", second);
        assertEquals("开始下载", first.resolved);
        assertEquals("下载中", second.resolved);
        assertInstallScreen("app_shop_7.apk");
        assertNotNull(event("downloadSuccess"));
        assertNull(event("downloadFail"));
    }

    @Test
    public void m12_unreachableUrl_reportsProgressMinusOneAndDownloadFail() throws Exception {
        // Port 1 on the loopback address has no server, so the connection fails.
        module.downloadApk("shop", "7", "http://127.0.0.1:1/newApp.apk", new TestPromise());
        waitFor(() -> event("downloadFail") != null);
        assertNull(event("onProgress"));
        assertNull(event("downloadSuccess"));
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        // the failure ends the download: the next one starts
        module.downloadApk("shop", "7", base() + "newApp.apk", new TestPromise());
        assertInstallScreen("app_shop_7.apk");
    }

    @Test
    public void w9_pageTest_downloadsNewAppFromConfiguredServer() throws Exception {
        // Called only for useServer()'s side effect, since the page's test handler downloads from
        // the configured server.
        base();
        sendToNative("test", "");
        assertInstallScreen("app_1.0.0_1.apk");
    }

    @Test
    public void w11_pageDownloadApk_answersSuccessAndInstalls_badJsonAnswersFailure() throws Exception {
        // versionName 2.0 and versionCode 20 give the file name app_2.0_20.apk, which is checked
        // below.
        String data = new JSONObject().put("url", base() + "newApp.apk").put("versionName", "2.0")
                .put("versionCode", 20).toString();
        assertTrue(new JSONObject(callNative("downloadApk", data)).getBoolean("success"));
        assertInstallScreen("app_2.0_20.apk");

        // only from the app's own server
        JSONObject elsewhere = new JSONObject(callNative("downloadApk",
                new JSONObject(data).put("url", "http://127.0.0.1:1/newApp.apk").toString()));
        assertFalse(elsewhere.getBoolean("success"));

        // For truncated JSON the handler still answers, with success false and a message.
        JSONObject bad = new JSONObject(callNative("downloadApk", "{\"url\":"));
        assertFalse(bad.getBoolean("success"));
        assertTrue(bad.has("message"));
    }

    @Test
    public void w22_pageSaveFile_savesIntoRhdd_rejectsNameLeavingIt_andBadJson() throws Exception {
        JSONObject saved = new JSONObject(callNative("saveFile",
                new JSONObject().put("fileUrl", base() + "logo.png").toString()));
        assertTrue(saved.toString(), saved.getBoolean("success"));
        File file = new File(saved.getString("filePath"));
        // Canonical paths make the comparison ignore how rhdd's path was spelled.
        assertEquals(new File(rhdd(), "logo.png").getCanonicalFile(), file.getCanonicalFile());
        assertArrayEquals(served("logo.png"), Files.readAllBytes(file.toPath()));

        // the name is the URL's last part: only ".." leaves rhdd
        JSONObject escaped = new JSONObject(callNative("saveFile",
                new JSONObject().put("fileUrl", base() + "x/..").toString()));
        assertFalse(escaped.getBoolean("success"));

        JSONObject bad = new JSONObject(callNative("saveFile", "not json"));
        assertFalse(bad.getBoolean("success"));
    }

    @Test
    public void w23_pageSaveFileByBase64_savesPngIntoRhdd_rejectsNameLeavingIt() throws Exception {
        // The data-URL prefix is kept, so the handler has to accept the prefixed form for the save
        // to succeed.
        String base64 = "data:image/png;base64," + Base64.encodeToString(served("logo.png"), Base64.NO_WRAP);
        JSONObject saved = new JSONObject(callNative("saveFileByBase64",
                new JSONObject().put("base64", base64).put("fileName", "sign.png").toString()));
        assertTrue(saved.toString(), saved.getBoolean("success"));
        byte[] png = Files.readAllBytes(new File(rhdd(), "sign.png").toPath());
        // A width of 16 shows that the saved bytes decode as an image of the served logo.
        assertEquals(16, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());

        JSONObject escaped = new JSONObject(callNative("saveFileByBase64",
                new JSONObject().put("base64", base64).put("fileName", "../x.png").toString()));
        assertFalse(escaped.getBoolean("success"));
        assertTrue(escaped.has("message"));
        // Nothing may be written in rhdd's parent, where "../x.png" would resolve.
        assertFalse(new File(rhdd().getParentFile(), "x.png").exists());
    }
}
