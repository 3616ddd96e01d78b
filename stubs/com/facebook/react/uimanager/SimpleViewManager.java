// Stand-in for the React Native bridge (the host app loads the real one; it cannot run here).
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
