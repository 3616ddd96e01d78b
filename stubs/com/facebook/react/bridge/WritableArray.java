// Stand-in for the React Native bridge (the host app loads the real one; it cannot run here).
package com.facebook.react.bridge;

import java.util.ArrayList;

/** An array handed to JS; here a plain Java list the host reads back. */
public class WritableArray {
    private final ArrayList<Object> values = new ArrayList<>();

    public void pushMap(WritableMap map) {
        values.add(map.toHashMap());
    }

    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(values);
    }
}
