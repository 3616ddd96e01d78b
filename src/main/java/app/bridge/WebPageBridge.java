/*
 * Registers one JS bridge handler, "onLoadSucc", which tells the React Native module that the page
 * has loaded.
 */
package app.bridge;

import android.util.Log;

import com.by.bridegwebview.RNBridegwebviewModule;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class WebPageBridge extends BaseBridge {
    @Override
    protected void registerHandlers() {
        registerOnLoadSucc();
    }

    public void registerOnLoadSucc() {
        bridge.registerHandler("onLoadSucc", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Log.i("WebPageBridegImp", "onLoadSucc");
                // The data and callback are unused, so the JS caller gets no reply; only the React
                // Native side is notified.
                RNBridegwebviewModule.sendPageLoadEvent();
            }
        });
    }
}
