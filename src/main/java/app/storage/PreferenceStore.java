/*
 * Wraps one named SharedPreferences file with lazy editing. Puts and removes go into one editor
 * created on first use, and nothing is written until commit. Unless skipTimestamp is set, commit
 * also stores the current time in milliseconds under key "t". That key is reserved, so putString
 * and remove ignore it, along with empty keys. With a null context every write does nothing and
 * getString returns "".
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import util.StringUtils;

public class PreferenceStore {
    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor = null;
    public boolean skipTimestamp = false;
    public String prefsName;
    public Context context;

    public PreferenceStore(Context context, String prefsBasename, String prefsName, boolean iframeMode, boolean skipTimestamp) {
        this.skipTimestamp = skipTimestamp;
        this.prefsName = prefsName;
        this.context = context;
        if (null != this.context) {
            // Mode 0 is Context.MODE_PRIVATE.
            this.prefs = this.context.getSharedPreferences(prefsName, 0);
        }

    }

    private void ensureEditor() {
        if (this.editor == null && this.prefs != null) {
            this.editor = this.prefs.edit();
        }

    }

    public String getString(String key) {
        String val = "";
        if (this.prefs != null) {
            // A missing key and an empty stored value both come back as "", never null.
            val = this.prefs.getString(key, "");
            if (StringUtils.isEmpty(val)) {
                val = "";
            }
        }

        return val;
    }

    public void putString(String key, String value) {
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            this.ensureEditor();
            if (null != this.editor) {
                this.editor.putString(key, value);
            }

        }
    }

    /**
     * commit writes synchronously and returns true when there was no editor to commit. The editor
     * is kept afterwards, so later puts reuse it.
     */
    public boolean commit() {
        long now = System.currentTimeMillis();
        boolean result = true;
        if (null != this.editor) {
            if (!this.skipTimestamp && this.prefs != null) {
                this.editor.putLong("t", now);
            }

            result = this.editor.commit();
        }
        // 提交后重新获取 SharedPreferences
        if (this.prefs != null && this.context != null) {
            this.prefs = this.context.getSharedPreferences(this.prefsName, 0);
        }

        return result;
    }

    public void remove(String key) {
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            this.ensureEditor();
            if (null != this.editor) {
                this.editor.remove(key);
            }

        }
    }
}
