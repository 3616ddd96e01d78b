/*
 * Exposes two JS bridge handlers for app updates. "checkUpdate" only forwards a check request to
 * the React Native side. "downloadApk" validates a JSON payload and starts an APK download through
 * the ApkDownloader singleton. The bridge itself is the download listener, so progress reports
 * come back to onProgress, which starts the install intent once progress reaches 100.
 */
package app.bridge;

import android.content.Intent;
import android.util.Log;

import com.by.bridegwebview.RNBridegwebviewModule;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import config.NetworkConfig;
import download.ApkDownloader;

public class UpdateBridge extends BaseBridge implements ApkDownloader.DownloadListener {
    @Override
    protected void registerHandlers() {
        registerCheckUpdate();
        registerDownloadApk();
    }

    @Override
    public void onProgress(File file, int progress) {
        // Progress values fall into three ranges: negative is failure, 1 to 99 is in progress and
        // exactly 100 is done. A value of 0 matches none of them and is not logged; for example,
        // 50 logs as in progress and -1 as failure.
        if (progress < 0) {
            // 下载失败
            Log.i("UpdateBridegImp", "onProgress: 下载失败");
        }
        if (progress > 0 && progress < 100) {
            // 下载中
            Log.i("UpdateBridegImp", "onProgress: 下载中 " + progress + " %");
        }
        if (progress == 100) {
            // 下载完成
            Log.i("UpdateBridegImp", "onProgress: 下载完成");
            // Only a finished download reaches here; the file reported by the downloader is
            // wrapped in an install intent that is started from the React context.
            Intent intent = ApkDownloader.getInstance().buildInstallIntent(file);
            reactContext.startActivity(intent);
        }
    }

    public void registerCheckUpdate() {
        bridge.registerHandler("checkUpdate", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Log.i("UpdateBridegImp", "checkUpdateEvent: " + data);

                // The incoming data and callback are not used, so the JS caller gets no reply from
                // this handler.
                RNBridegwebviewModule.sendCheckUpdateEvent();
            }
        });
    }
    public void startDownload(String version_url, String version_name, String version_number) {
        // Passes this bridge as the listener, so every progress update of this download arrives in
        // onProgress above.
        ApkDownloader.getInstance().download(reactContext, version_url, version_name, version_number, "", this);
    }
    public void registerDownloadApk() {
        bridge.registerHandler("downloadApk", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                Log.i("UpdateBridegImp", "downloadApk: "+data);

                JSONObject res = new JSONObject();

                try {
                    JSONObject version = new JSONObject(data);
                    // All three keys are required; a missing one throws JSONException, and the
                    // caller receives success false with the exception message.
                    String version_url = version.getString("url");
                    String version_name = version.getString("versionName");
                    String version_number = version.getString("versionCode");

                    // 只下载本应用服务器上的安装包
                    if (version_url.startsWith(NetworkConfig.getBaseUrl(reactContext))) {
                        startDownload(version_url, version_name, version_number);

                        res.put("success", true);
                    } else {
                        res.put("success", false);
                        res.put("message", "下载地址不是本应用的服务器");
                    }
                }catch (JSONException e) {
                    Log.e("UpdateBridegImp", "handler: ", e);
                    try {
                        res.put("success", false);
                        res.put("message", e.getMessage());
                    }catch (JSONException e2) {
                        Log.e("UpdateBridegImp", "handler: ", e);
                    }
                }
                // The reply is sent as soon as the download has been started, not when it
                // finishes.
                callback.onCallBack(res.toString());
            }
        });
    }
}
