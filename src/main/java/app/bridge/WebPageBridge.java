package app.bridge;

import android.util.Log;

import com.by.bridegwebview.RNBridegwebviewModule;

import u6.a_2;
import u6.e_2;

public class WebPageBridge extends BaseBridge {
    @Override
    protected void registerHandlers() {
        registerOnLoadSucc();
    }

    public void registerOnLoadSucc() {
        bridge.k("onLoadSucc", new a_2() {
            @Override
            public void a(String data, e_2 callback) {
                Log.i("WebPageBridegImp", "onLoadSucc");
                RNBridegwebviewModule.sendPageLoadEvent();
            }
        });
    }
}
