package com.by.bridegwebview;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import app.bridge.BaseBridge;

public class RNBridegwebviewManager extends SimpleViewManager<u6.c_2> {
    @Override
    public String getName() {
        return "RNBridegwebview";
    }

    @Override
    protected u6.c_2 createViewInstance(ThemedReactContext context) {
        u6.c_2 view = new u6.c_2(context);
        BaseBridge.initialize(view, context.getReactApplicationContext());
        return view;
    }

    @ReactProp(name = "url")
    public void setUrl(u6.c_2 view, String url) {
        view.loadUrl(url);
    }
}
