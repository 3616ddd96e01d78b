/*
 * Registers one native module and one view manager with React Native, and initializes UserStore
 * when the modules are created.
 */
package com.by.bridegwebview;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

import app.storage.UserStore;

public class RNBridegwebviewPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Runs before the module is built, so the store exists from the module's first call.
        UserStore.init(reactContext);
        return Collections.singletonList(new RNBridegwebviewModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.singletonList(new RNBridegwebviewManager());
    }
}
