/*
 * Exposes user-related JS bridge handlers: login, building an authorization object, reading the
 * stored user, quitting, and a test download of the app package. Login and quit pass a Handler
 * obtained from registerCallback to a LoginClient. Login also subscribes to the returned stream,
 * and for each result it answers the caller and persists the "data" part through saveUser. The
 * stored user lives in UserStore: saveUser clears it before writing and quit clears it after
 * calling the client, so getLoginUser reads whatever the last of these left.
 */
package app.bridge;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.AuthHelper;
import app.net.LoginClient;
import app.storage.UserStore;
import config.NetworkConfig;
import download.ApkDownloader;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class UserBridge extends BaseBridge {
    /**
     * The removal result is only logged; a failed removal does not stop the save that follows in
     * saveUser.
     */
    private static void removeUser() {
        boolean removeResult = UserStore.remove();
        Log.i("UserBridegImp", removeResult ? "removeUser: success" : "removeUser: failed");
    }

    /**
     * Clears the stored user before writing, so only the newest record is kept. A failed write is
     * only logged and is not reported to the caller.
     */
    public static void saveUser(String k, String json) {
        removeUser();
        boolean writeResult = UserStore.save(k, json);
        if (!writeResult) {
            Log.e("UserBridegImp", "handleMessage: ", new Exception("用户信息持久化失败"));
        } else {
            Log.i("UserBridegImp", "saveUser: 存储用户信息成功");
        }
    }

    @Override
    protected void registerHandlers() {
        registerLogin();
        registerCreateAuthorization();
        registerGetLoginUser();
        registerQuit();
        registerTest();
    }

    // createAuthorization
    public void registerCreateAuthorization() {
        bridge.registerHandler("createAuthorization", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Log.i("UserBridegImp", "createAuthorization: " + data);

                try {
                    JSONObject params = new JSONObject(data);

                    long timestamp = params.getLong("timestamp");
                    String tmsi = params.getString("tmsi");
                    String userId = params.getString("userId");
                    // The three parsed values and the context go to AuthHelper. A null result is
                    // answered with a plain failure text rather than JSON, and a missing or
                    // mistyped field is answered with the JSONException message.
                    JSONObject res = AuthHelper.createAuthorization(timestamp, tmsi, userId, reactContext);

                    callback.onCallBack(res != null ? res.toString() : "创建失败");
                } catch (JSONException e) {
                    callback.onCallBack(e.getMessage());
                }
            }
        });
    }

    // getLoginUser
    public void registerGetLoginUser() {
        bridge.registerHandler("getLoginUser", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    JSONObject res = new JSONObject();
                    // The stored user is placed under the "userInfo" key exactly as UserStore
                    // returns it, so the caller receives an object with that single key.
                    res.put("userInfo", UserStore.getUser());
                    Log.i("UserBridegImp", "getLoginUser: " + res);
                    callback.onCallBack(res.toString());
                } catch (JSONException e) {
                    callback.onCallBack(e.getMessage());
                }
            }
        });
    }

    // login
    public void registerLogin() {
        bridge.registerHandler("login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                try {
                    JSONObject params = new JSONObject(data);
                    // optString is used for the log so a missing account does not throw here, and
                    // the password is not logged. The getString calls below still require both
                    // fields.
                    Log.i("UserBridegImp", "login: " + params.optString("account"));
                    // Registered under the name "login" before the request is made, so the
                    // LoginClient has a Handler to report through.
                    Handler loginCallback = registerCallback("login", callback);
                    LoginClient loginClient = new LoginClient(loginCallback, reactContext);
                    loginClient.login(params.getString("account"), params.getString("password")).subscribe(new Observer<JSONObject>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(JSONObject json) {
                            Log.i("UserBridegImp", "login success: " + json.toString());
                            // The caller is answered before the user is persisted, so a failing
                            // save below does not change what the caller received.
                            callback.onCallBack(json.toString());
                            try {
                                // Only the "data" object of the response is stored, under key
                                // "user"; if the response lacks it, the error is logged and
                                // nothing is saved.
                                saveUser("user", json.getJSONObject("data").toString());
                            } catch (JSONException e) {
                                Log.e("UserBridegImp", "onNext: ", e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                    });
                } catch (JSONException e) {
                    callback.onCallBack(e.getMessage());
                }
            }
        });
    }

    // quit
    public void registerQuit() {
        bridge.registerHandler("quit", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Log.i("UserBridegImp", "quit: " + data);

                // The Handler is registered before the payload is parsed, so it exists even when
                // parsing fails; in that case the caller gets the exception message directly.
                Handler quitCallback = registerCallback("quit", callback);

                LoginClient loginClient = new LoginClient(quitCallback, reactContext);
                try {
                    JSONObject params = new JSONObject(data);

                    // Both userId and tmsi are required. The stored user is removed right after
                    // quit is called, and only when both fields were read.
                    loginClient.quit(params.getString("userId"), params.getString("tmsi"));

                    UserStore.remove();
                } catch (JSONException e) {
                    callback.onCallBack(e.getMessage());
                }
            }
        });
    }

    // test
    public void registerTest() {
        bridge.registerHandler("test", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Log.i("UserBridegImp", "test: " + data);
                try {
                    // Reads the installed package's version name and code, so the test download is
                    // tagged with the current version.
                    PackageInfo info = reactContext.getPackageManager().getPackageInfo(reactContext.getPackageName(), 0);
                    String versionName = info.versionName;
                    int versionCode = info.versionCode;
                    // Downloads the package at the base URL plus "newApp.apk". Its listener
                    // mirrors UpdateBridge.onProgress: failure and progress are logged, and at 100
                    // the install intent is started.
                    ApkDownloader.getInstance().download(reactContext, NetworkConfig.getBaseUrl(reactContext) + "newApp.apk", versionName, String.valueOf(versionCode), "", new ApkDownloader.DownloadListener() {
                        @Override
                        public void onProgress(java.io.File file, int progress) {
                            if (progress < 0) {
                                // 下载失败
                                Log.i("UserBridegImp", "onProgress: 下载失败");
                            }
                            if (progress > 0 && progress < 100) {
                                // 下载中
                                Log.i("UserBridegImp", "onProgress: 下载中 " + progress + " %");
                            }
                            if (progress == 100) {
                                // 下载完成
                                Log.i("UserBridegImp", "onProgress: 下载完成");
                                Intent intent = ApkDownloader.getInstance().buildInstallIntent(file);
                                reactContext.startActivity(intent);
                            }
                        }
                    });
                } catch (PackageManager.NameNotFoundException e) {
                    // Reached only if looking up the app's own package fails; this handler never
                    // answers the caller in any case.
                    Log.e("UserBridegImp", "testUpdate: ", e);
                }
            }
        });
    }
}
