// Stand-in for the React Native bridge (the host app loads the real one; it cannot run here).
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** The host creates each view of this manager through here. */
    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }
}
