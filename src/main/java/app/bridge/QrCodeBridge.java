/*
 * Lets the page start a QR-code scan and receive the decoded text. The handler stores the callback
 * and opens the capture screen through ZXing's IntentIntegrator. The result arrives in
 * onActivityResult, which answers the stored callback once and clears the scanning flag. Because
 * the constructor adds this object as an activity listener on the React context, it must be built
 * after initialize has set that context.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.by.bridegwebview.CaptureActivity;
import com.facebook.react.bridge.ActivityEventListener;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class QrCodeBridge extends BaseBridge implements ActivityEventListener {
    /**
     * Guards against overlapping scans. A second "qrCode" call while a scan is open is dropped
     * without any reply.
     */
    private boolean scanning = false;
    private CallBackFunction pendingCallback;

    @Override
    protected void registerHandlers() {
        registerQrCode();
    }

    /**
     * super() runs registerHandlers first, so the handler is registered before the activity
     * listener is added.
     */
    public QrCodeBridge() {
        super();
        reactContext.addActivityEventListener(this); // 确保添加 ActivityEventListener
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored here.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null && scanResult.getContents() != null) {
                // 接收返回结果
                String result = scanResult.getContents();
                Log.i("QRcodeBridegImp", result);

                if (pendingCallback != null) {
                    pendingCallback.onCallBack(result);
                    pendingCallback = null; // 清除回调
                }
            } else if (pendingCallback != null) {
                // 取消扫码或没有结果: 回复空字符串
                pendingCallback.onCallBack("");
                // A cancelled or empty scan answers with "", so the page is not left waiting.
                pendingCallback = null;
            }
            // Cleared for any result with this request code, even when no callback was pending.
            scanning = false;
        }
    }

    public void onNewIntent(Intent intent) {
    }

    public void registerQrCode() {


        bridge.registerHandler("qrCode", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callback) {

                if (scanning) {
                    return;
                }
                scanning = true;
                pendingCallback = callback;
                startScan();
            }

        });
    }

    // 配置并启动扫码界面
    private void startScan() {
        // The app's own CaptureActivity replaces the default scan screen, and camera id 0 selects
        // the first camera.
        IntentIntegrator integrator = new IntentIntegrator(reactContext.getCurrentActivity());
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setCaptureActivity(CaptureActivity.class); // 使用自己提供的界面
        integrator.setPrompt("");
        integrator.setCameraId(0);
        integrator.setBeepEnabled(true);
        integrator.setBarcodeImageEnabled(true);
        integrator.initiateScan();
    }


}
