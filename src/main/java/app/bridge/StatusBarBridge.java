/*
 * Lets the page switch the status bar text between dark and light by forwarding the choice to
 * RNBridegwebviewModule.
 */
package app.bridge;

import android.os.Message;
import android.util.Log;

import com.by.bridegwebview.RNBridegwebviewModule;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusBarBridge extends BaseBridge {

    @Override
    protected void registerHandlers() {
        registerStatusBarColor();
    }

    public void registerStatusBarColor() {

        // data is JSON with a "color" field. Only "dark" selects dark, and any other value selects
        // light. A successful change sends no reply; only a JSON error answers, with the exception
        // message as plain text.
        bridge.registerHandler("setStatusBarTextColor", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {
                Message msg = new Message();
                msg.obj = "setStatusBarTextColor";

                try {
                    JSONObject json = new JSONObject(data);

                    if ("dark".equals(json.getString("color"))) {
                        RNBridegwebviewModule.setStatusBarTextColor("dark");
                    } else {
                        RNBridegwebviewModule.setStatusBarTextColor("light");
                    }

                } catch (JSONException e) {
                    Log.e("StatusBarBridegImp", "setStatusBarTextColor: ", e);
                    callback.onCallBack(e.getMessage());
                }

            }

        });
    }


}
