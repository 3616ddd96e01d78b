/*
 * Shared singleton that Base64-encodes text as UTF-8.
 */
package com.borya.frame.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 文本编码：Base64
 */
public class CodecUtils {
    private static final CodecUtils INSTANCE = new CodecUtils();

    public static CodecUtils get() {
        return INSTANCE;
    }

    public String encode(String text) {
        // NO_WRAP gives a single line with no newline, e.g. "abc" becomes "YWJj".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
