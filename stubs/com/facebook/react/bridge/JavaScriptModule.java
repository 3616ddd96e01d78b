// Stand-in for the React Native bridge (the host app loads the real one; it cannot run here).
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
