/*
 * Downloads one file per call on a new thread into the app's external downloads folder and reports
 * progress on the main thread: rising values from 1 to 99, then 100 on success or -1 on any
 * failure. download also stores the application context that buildInstallIntent needs, so download
 * must run first.
 */
package download;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import androidx.core.content.FileProvider;

import network.HttpClientHolder;
import okhttp3.Request;
import okhttp3.Response;
import util.StringUtils;

/**
 * 安装包下载：在子线程下载到应用自己的下载目录，在主线程回报进度（失败为 -1）
 */
public class ApkDownloader {
    private static final ApkDownloader instance = new ApkDownloader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by download; null until then.
     */
    private Context context;

    public interface DownloadListener {
        void onProgress(File file, int progress);
    }

    public static ApkDownloader getInstance() {
        return instance;
    }

    public void download(Context context, String url, String versionName, String versionCode, String fileName,
                         DownloadListener listener) {
        this.context = context.getApplicationContext();
        // With no file name, versionName "1.2" and versionCode "12" give "app_1.2_12.apk".
        String name = StringUtils.isEmpty(fileName) ? "app_" + versionName + "_" + versionCode + ".apk" : fileName;
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        new Thread(() -> {
            try (Response response = HttpClientHolder.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    // Non-2xx replies are turned into a failure, which is reported as -1.
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length; progress then stays 0 until
                // the final 100.
                long total = response.body().contentLength();
                long done = 0;
                int reported = 0;
                try (InputStream input = response.body().byteStream(); FileOutputStream output = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = input.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                        done += len;
                        // Example: 4096 of 8192 bytes gives 50.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Only new, larger values below 100 are posted, so at most 99 updates come
                        // before the single 100.
                        if (progress > reported && progress < 100) {
                            reported = progress;
                            post(listener, file, progress);
                        }
                    }
                }
                post(listener, file, 100);
            } catch (IOException | IllegalArgumentException e) {
                Log.e("ApkDownloader", "download: " + url, e);
                // A partly written file may remain after a failure.
                post(listener, file, -1);
            }
        }).start();
    }

    private void post(DownloadListener listener, File file, int progress) {
        // Posting through mainHandler keeps every callback on the main thread.
        mainHandler.post(() -> listener.onProgress(file, progress));
    }

    /**
     * 系统安装界面
     */
    public Intent buildInstallIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile throws unless a FileProvider with this authority is declared and covers
        // the file's folder.
        String authority = context.getPackageName() + ".fileprovider";
        intent.setDataAndType(FileProvider.getUriForFile(context, authority, file), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the intent; the read grant lets the installer
        // open the file.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
