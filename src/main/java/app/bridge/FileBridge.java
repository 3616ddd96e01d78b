/*
 * Saves files into the "rhdd" folder of external storage for the web page, either by downloading a
 * URL or by decoding a base64 image. Both handlers work on a new thread, build a JSON reply with
 * success and message fields, and post the callback to the main looper. File names go through
 * resolveInDownloadDir, which refuses any name whose canonical path falls outside that folder.
 * Each saved file is then inserted into the media store, and a media-scan broadcast is sent for
 * its path.
 */
package app.bridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import network.HttpClientHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

public class FileBridge extends BaseBridge {
    // 获取内置sd卡目录的文件夹
    private static final File downloadDir = new File(Environment.getExternalStorageDirectory(), "rhdd");

    /**
     * Only the text between the first and second comma is decoded, for example the data part of
     * "data:image/png;base64,<data>". Whatever the source format, the bytes are re-encoded as PNG
     * under the given path.
     */
    public static void saveBase64Image(String base64Image, String filePath) throws IOException {
        // 去除头部信息，只保留图像数据部分
        String base64ImageData = base64Image.split(",")[1];

        // 解码Base64图像数据为字节数组
        byte[] decodedBytes = Base64.decode(base64ImageData, Base64.DEFAULT);

        // 将字节数组转换为Bitmap对象
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        // decodeByteArray returns null for bytes it cannot decode as an image. Throwing
        // IOException here lets the caller report a failure.
        if (bitmap == null) {
            throw new IOException("图片数据无法解码");
        }

        // 创建文件对象
        File imageFile = new File(filePath);

        // 如果文件不存在，则创建它
        if (!imageFile.exists()) {
            imageFile.createNewFile();
        }

        // 将Bitmap保存为PNG文件
        java.io.FileOutputStream fileOutputStream = new java.io.FileOutputStream(imageFile);
        // The quality value 100 does not affect PNG output, because PNG is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
    }

    @Override
    protected void registerHandlers() {
        registerSaveFile();
        registerSaveFileByBase64();
    }

    /**
     * The returned path is the plain concatenated string, not the canonical one, and it is
     * returned only after the canonical form passes the check. Example: "a.png" passes, while
     * "../x.png" resolves above rhdd and throws. An empty name resolves to rhdd itself, which
     * lacks the trailing separator, so it is rejected too.
     */
    private static String resolveInDownloadDir(String fileName) throws IOException {
        String path = downloadDir.getAbsolutePath() + File.separator + fileName;
        String basePath = downloadDir.getCanonicalPath();
        String targetPath = new File(path).getCanonicalPath();
        if (!targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("文件名无效: " + fileName);
        }
        return path;
    }

    /**
     * Returns null instead of throwing when the file cannot be created or opened, so callers must
     * check for null.
     */
    FileOutputStream openOutputStream(String pathname) {

        try {
            // 创建文件
            File file = new File(pathname);
            // 如果文件不存在，创建一个空文件
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream opens in overwrite mode, so an existing file's contents are
            // replaced.
            return new FileOutputStream(file);

        } catch (IOException e) {
            Log.e("FileBridegImp", "openFileOutput: 保存文件失败", e);
            return null;
        }
    }

    public void registerSaveFile() {


        // data is JSON with a "fileUrl" string.
        bridge.registerHandler("saveFile", new BridgeHandler() {

            @Override
            public void handler(final String data, final CallBackFunction callback) {

                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // options is filled by whichever branch runs and sent once at the end,
                        // except on the early return below, which sends it itself.
                        JSONObject options = new JSONObject();
                        String fileUrl = null;
                        try {
                            // 检查目录是否存在，如果不存在则创建它
                            if (!downloadDir.exists()) {
                                downloadDir.mkdirs();
                            }

                            JSONObject request = new JSONObject(data);
                            fileUrl = request.getString("fileUrl");

                            Log.i("FileBridegImp", "saveFile: " + fileUrl);
                        } catch (JSONException e) {
                            // 请求参数解析失败
                            try {
                                // fileUrl stays null on this path, so the download block is
                                // skipped and only this failure reply is sent.
                                Log.e("FileBridegImp", "saveFile: ", e);
                                options.put("success", false);
                                options.put("message", "保存失败" + e.getMessage());

                            } catch (JSONException e1) {
                                Log.e("FileBridegImp", "handler: ", e);
                            }
                        }
                        if (fileUrl != null) {
                            try {
                                // new URL checks the syntax first. The request then runs
                                // synchronously with execute, which is why the handler uses its
                                // own thread.
                                URL url = new URL(fileUrl);

                                // 执行请求并获取响应输入流
                                InputStream input = HttpClientHolder.getClient().newCall(new Request.Builder().url(url).build()).execute().body().byteStream();

                                String[] fileUrlPartArray = fileUrl.split("/");
                                String fileName = fileUrlPartArray[fileUrlPartArray.length - 1];

                                String path = resolveInDownloadDir(fileName);

                                Log.i("FileBridegImp", "path " + path);
                                FileOutputStream outputStream = openOutputStream(path);
                                // A null stream means the file could not be opened. The reply then
                                // carries success false with no message.
                                if (null == outputStream) {
                                    input.close();
                                    options.put("success", false);
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onCallBack(options.toString());
                                        }
                                    });
                                    // Returning here skips the shared reply at the end, so the
                                    // callback still fires only once.
                                    return;
                                }

                                // 将输入流中的数据写入到文件中
                                byte[] data = new byte[1024];
                                int len;
                                try {
                                    // Copies the body in 1024-byte chunks until read returns -1 at
                                    // the end of the stream.
                                    while ((len = input.read(data)) != -1) {
                                        outputStream.write(data, 0, len);
                                    }
                                } finally {
                                    // 关闭输入流和输出流
                                    outputStream.close();
                                    // The finally block closes both streams even when a write
                                    // throws, the output stream first.
                                    input.close();
                                }


                                // 最后通知图库更新
                                try {
                                    // A FileNotFoundException is only printed. Any other exception
                                    // from insertImage reaches the outer catch and turns the reply
                                    // into a failure, even though the file was already written.
                                    MediaStore.Images.Media.insertImage(reactContext.getContentResolver(), path, fileName, null);
                                } catch (java.io.FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // The media-scanner broadcast asks the system to index the file at
                                // this path.
                                reactContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));

                                options.put("success", true);
                                options.put("filePath", path);
                                options.put("message", "下载完成");

                            } catch (Exception e) {
                                // 捕获Exception异常，处理其他异常情况
                                e.printStackTrace();
                                try {
                                    options.put("success", false);
                                    options.put("message", "保存失败" + e.getMessage());
                                } catch (JSONException e1) {
                                    Log.e("FileBridegImp", "handler: ", e);
                                }
                            }
                        }
                        // Reached by every path except the early return above, so each call gets
                        // exactly one reply.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCallBack(options.toString());
                            }
                        });
                    }

                }).start();
            }
        });
    }

    public void registerSaveFileByBase64() {


        // data is JSON with "base64" and "fileName" strings.
        bridge.registerHandler("saveFileByBase64", new BridgeHandler() {

            @Override
            public void handler(final String data, final CallBackFunction callback) {

                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        JSONObject options = new JSONObject();

                        try {
                            // 检查目录是否存在，如果不存在则创建它
                            if (!downloadDir.exists()) {
                                downloadDir.mkdirs();
                            }

                            JSONObject request = new JSONObject(data);
                            String base64 = request.getString("base64");
                            String fileName = request.getString("fileName");

                            Log.i("FileBridegImp", "saveFileByBase64: " + base64);
                            // A name that escapes the folder throws here, which lands in the catch
                            // below and produces a failure reply.
                            String path = resolveInDownloadDir(fileName);
                            File file = new File(path);
                            // 原文件删除失败时不保存
                            if (!file.exists() || file.delete()) {
                                Log.i("FileBridegImp", "path " + path);

                                // Decoding errors throw IOException here, which skips the media
                                // steps and produces a failure reply.
                                saveBase64Image(base64, path);


                                // 最后通知图库更新
                                try {
                                    MediaStore.Images.Media.insertImage(reactContext.getContentResolver(), path, fileName, null);
                                } catch (java.io.FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                reactContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));

                                options.put("success", true);
                                options.put("message", "保存成功");
                            }

                        } catch (Exception e) {
                            // 捕获Exception异常，处理其他异常情况
                            try {
                                Log.e("FileBridegImp", "saveFile: ", e);
                                options.put("success", false);
                                options.put("message", "保存失败" + e.getMessage());

                            } catch (JSONException e1) {
                                Log.e("FileBridegImp", "handler: ", e);
                            }
                        }
                        // Sent once, whichever branch ran.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCallBack(options.toString());
                            }
                        });
                    }

                }).start();
            }
        });
    }

}
