/*
 * Builds request credentials: a token hashed from user id, password and timestamp, and a Base64
 * Authorization value that wraps the token together with user id, type and app version.
 */
package auth;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口鉴权：token 与 Authorization 头
 */
public class AuthUtils {
    /**
     * token = userId、密码与时间戳拼接后的 SHA-256 十六进制串
     */
    public static String createToken(Context context, long timestamp, String password, String userId) {
        // The fields are joined with no separator, e.g. "u1", "pw" and 1700 hash the text
        // "u1pw1700".
        return PasswordEncoder.sha256Hex(userId + password + timestamp);
    }

    /**
     * Authorization = {"userId","type","token","appVersion"} 的 Base64
     */
    public static String buildAuthorization(String userId, String type, String token, String appVersion) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("type", type);
            json.put("token", token);
            json.put("appVersion", appVersion);
        } catch (JSONException e) {
            // JSONException is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
        // NO_WRAP keeps the value on one line, as a header value needs.
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
