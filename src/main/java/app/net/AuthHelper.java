/*
 * Builds the headers and JSON bodies that authenticate this app's HTTP calls, and caches the app's
 * version code in a static field shared by all instances and the static helpers. Subclasses pass a
 * Handler and Context to the constructor, then decorate an OkHttp Request.Builder with
 * addAuthHeaders or addDefaultHeaders and build the token, timestamp and userId body with
 * createRequestBody. createAuthorization puts the same three headers and the same body fields into
 * one JSONObject under "header" and "body" instead of a request. The version is read from
 * PackageManager on first need.
 */
package app.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import auth.AuthUtils;
import com.borya.frame.base.utils.CodecUtils;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class AuthHelper {
    Handler handler = null;
    Context context = null;
    MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
    /**
     * Null until a package lookup succeeds; if the lookup fails it stays null and the next
     * constructor or getAppVersion call tries again.
     */
    static String appVersion;

    public AuthHelper(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
        if (appVersion == null) {
            try {
                appVersion = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("BasePost", "BasePost: 获取 packageInfo 失败", e);
            }
        }
        Log.i("BasePost", "BasePost: " + appVersion);
    }

    /**
     * The token comes from AuthUtils.createToken; the Authorization header carries it encoded by
     * CodecUtils, while the body carries it raw. Returns null if any put throws JSONException.
     */
    public static JSONObject createAuthorization(long timestamp, String password, String userId, Context context) {
        String auth = AuthUtils.createToken(context, timestamp, password, userId);

        // getAppVersion is used here because a static call may run before any instance has loaded
        // the cached version.
        String authorizationJsonBase64 = AuthUtils.buildAuthorization(userId, "2", CodecUtils.get().encode(auth), getAppVersion(context));
        Log.i("BasePost", "createAuthorization Authorization created");
        JSONObject headers = new JSONObject();
        try {
            headers.put("Charset", "UTF-8");
            headers.put("platformHeadType", "COMPANY_APP");
            headers.put("Authorization", authorizationJsonBase64);

            JSONObject body = new JSONObject();
            body.put("token", auth);
            body.put("timestamp", timestamp);
            body.put("userId", userId);

            JSONObject postMessage = new JSONObject();
            postMessage.put("header", headers);
            postMessage.put("body", body);
            return postMessage;
        } catch (JSONException e) {
            Log.e("BasePost", "createAuthorization: ", e);
            return null;
        }
    }

    public static String getAppVersion(Context context){
        if (appVersion == null) {
            try {
                appVersion = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("BasePost", "BasePost: 获取 packageInfo 失败", e);
            }
        }
        Log.i("BasePost", "BasePost: " + appVersion);
        return appVersion;
    }

    Request.Builder addAuthHeaders(Request.Builder requestBuilder, String userId, String token) {
        // Reads the cached field directly, so it relies on the constructor having loaded it; if
        // that lookup failed, null is passed on to buildAuthorization.
        String authorizationJsonBase64 = AuthUtils.buildAuthorization(userId, "2", CodecUtils.get().encode(token), appVersion);
        requestBuilder.addHeader("Charset", "UTF-8")
                .addHeader("platformHeadType", "COMPANY_APP")
                .addHeader("Authorization", authorizationJsonBase64);
        return requestBuilder;
    }

    Request.Builder addDefaultHeaders(Request.Builder requestBuilder) {
        // Same headers as addAuthHeaders but with an empty user id and token, for calls that need
        // no logged-in user.
        String authorizationJsonBase64 = AuthUtils.buildAuthorization("", "2", "", appVersion);
        requestBuilder.addHeader("Charset", "UTF-8").addHeader("platformHeadType", "COMPANY_APP")
                .addHeader("Authorization", authorizationJsonBase64);
        return requestBuilder;
    }

    /**
     * Same fields as the body createAuthorization builds, but a JSONException reaches the caller
     * instead of turning into null.
     */
    RequestBody createRequestBody(String auth, long timestamp, String userId) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("token", auth);
        body.put("timestamp", timestamp);
        body.put("userId", userId);
        return RequestBody.create(mediaType, body.toString());
    }
}
