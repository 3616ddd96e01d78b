package app.bridge;

import android.os.Message;
import android.util.Log;

import com.by.bridegwebview.RNBridegwebviewModule;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusBarBridge extends BaseBridge {

    @Override
    protected void registerHandlers() {
        registerStatusBarColor();
    }

    public void registerStatusBarColor() {

        bridge.k("setStatusBarTextColor", new u6.a_2() {

            @Override
            public void a(String data, u6.e_2 callback) {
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
                    callback.a(e.getMessage());
                }

            }

        });
    }


}
