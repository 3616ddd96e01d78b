/*
 * Checks that the package's module reports the name RNBridegwebview. It also reads the private
 * handler map of the bridge web view by reflection, to confirm that every page handler name in the
 * list has been registered.
 */
package com.by.bridegwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class StartTest extends BridgeTestBase {
    @Test
    public void packageGivesModuleAndWebViewWithEveryPageHandler() throws Exception {
        assertEquals("RNBridegwebview", module.getName());
        // BridgeWebView keeps its handlers in a private field named handlers, so it is made
        // accessible to read the registered names.
        Field field = BridgeWebView.class.getDeclaredField("handlers");
        field.setAccessible(true);
        Map<?, ?> handlers = (Map<?, ?>) field.get(webView);
        for (String name : Arrays.asList("setDomain", "exit", "requestPermissions", "checkPermissions", "callPhone",
                "login", "createAuthorization", "getLoginUser", "quit", "test", "checkUpdate", "downloadApk", "push",
                "openUrl", "setStatusBarTextColor", "alipay", "alipayAuth", "share", "wxPay", "wxAuth", "wxkf", "toXCX",
                "onLoadSucc", "qrCode", "saveFile", "saveFileByBase64")) {
            // The handler name is passed as the assertion message, so a failure shows which
            // handler is missing.
            assertTrue(name, handlers.containsKey(name));
        }
    }
}
