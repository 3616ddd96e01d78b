/*
 * Provides the RNBridegwebview native view: every instance is a BridgeWebView with bridge handlers
 * installed, and the url prop loads a page into it.
 */
package com.by.bridegwebview;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import app.bridge.BaseBridge;

public class RNBridegwebviewManager extends SimpleViewManager<BridgeWebView> {
    @Override
    public String getName() {
        // JS refers to the view by this name.
        return "RNBridegwebview";
    }

    @Override
    protected BridgeWebView createViewInstance(ThemedReactContext context) {
        BridgeWebView view = new BridgeWebView(context);
        // The handlers get the application context, not the themed one.
        BaseBridge.initialize(view, context.getReactApplicationContext());
        return view;
    }

    @ReactProp(name = "url")
    public void setUrl(BridgeWebView view, String url) {
        // Runs on each change of the url prop and loads the new page.
        view.loadUrl(url);
    }
}
