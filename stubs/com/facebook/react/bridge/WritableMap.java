// Stand-in for the React Native bridge (the host app loads the real one; it cannot run here).
package com.facebook.react.bridge;

import java.util.HashMap;

/** A map handed to JS; here a plain Java map the host reads back. */
public class WritableMap {
    private final HashMap<String, Object> values = new HashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }
}
