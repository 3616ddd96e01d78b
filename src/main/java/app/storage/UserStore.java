/*
 * Keeps the single logged-in user's JSON in a PreferenceStore, filed under a key that is itself
 * stored under USER_KEY; init must run before any other method.
 */
package app.storage;

import android.content.Context;

/**
 * 当前登录用户的持久化，基于 PreferenceStore；只保存一个用户
 */
public class UserStore {
    private static final String USER_KEY = "userKey";
    private static PreferenceStore store;

    public static void init(Context context) {
        store = new PreferenceStore(context, "user", "user", false, false);
    }

    public static boolean save(String key, String json) {
        // The previous user's entry is removed first, so saving user B after user A leaves only
        // B's JSON.
        store.remove(store.getString(USER_KEY));
        store.putString(USER_KEY, key);
        store.putString(key, json);
        return store.commit();
    }

    public static String getUser() {
        String key = store.getString(USER_KEY);
        // An empty stored key means there is no user and gives an empty string.
        return key.length() > 0 ? store.getString(key) : "";
    }

    public static boolean remove() {
        store.remove(store.getString(USER_KEY));
        store.remove(USER_KEY);
        return store.commit();
    }
}
