/*
 * Exposes Alipay payment and authorization to the web page through two bridge handlers. The SDK's
 * payV2 and authV2 calls block until the user leaves the Alipay screen, so each handler starts a
 * new background thread for them. When the call returns, the outcome is handed back by posting the
 * callback onto the main looper. Payment reduces the raw result map through PayResult and replies
 * with the result string on status "9000", or with null otherwise. Authorization copies the whole
 * map into a JSON reply and reports success only when both the status and an embedded result_code
 * match.
 */
package app.bridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayBridge extends BaseBridge {
    @Override
    protected void registerHandlers() {
        registerAuth();
        registerPay();
    }

    public void registerPay() {

        // The incoming string goes to payV2 unchanged. The handler itself returns at once, and the
        // reply comes later from the pay thread.
        bridge.registerHandler("alipay", new BridgeHandler() {
            @Override
            public void handler(final String orderInfo, final CallBackFunction callback) {
                // 定义调起支付宝的线程任务
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 将需要在子线程中运行的逻辑定义在线程任务的run（）方法中
                        PayTask alipay = new PayTask(reactContext.getCurrentActivity());
                        // payV2 blocks this worker thread until the payment flow returns, which is
                        // why it must not run on the thread that called the handler.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Log.i("msp", result.toString());

                        // PayResult keeps only resultStatus, result and memo from the map. Every
                        // other key is dropped here.
                        PayResult payResult = new PayResult(result);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Log.i("AlipayBridegImp", "handleMessage: 支付成功 " + payResult);

                            // The reply is posted to the main looper so the callback runs on the
                            // UI thread rather than on this worker thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Concatenating with "" turns a null result into the text
                                    // "null" instead of passing null on.
                                    callback.onCallBack("" + resultInfo);
                                }
                            });
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            Log.i("AlipayBridegImp", "handleMessage: 支付完成 但需要服务端确认支付结果");

                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Every status other than "9000" reaches the page as null. The
                                    // page therefore learns nothing from this reply about which
                                    // status it was.
                                    callback.onCallBack(null);
                                }
                            });
                        }
                    }
                };

                // A fresh thread is started per call, so two overlapping calls each open their own
                // PayTask.
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    public void registerAuth() {

        // The incoming string is handed to authV2 as is. The reply is JSON with "result" (the raw
        // map), "success" and "msg".
        bridge.registerHandler("alipayAuth", new BridgeHandler() {
            @Override
            public void handler(final String orderInfo, final CallBackFunction callback) {
                Log.i("AlipayBridegImp", "alipayAuth: " + orderInfo);
                Runnable authRunnable = new Runnable() {

                    @Override
                    public void run() {
                        AuthTask alipay = new AuthTask(reactContext.getCurrentActivity());

                        // 调用授权接口，获取授权结果
                        Map<String, String> result = alipay.authV2(orderInfo, true);
                        // The status is read up front because it decides whether the nested result
                        // string is inspected below.
                        String resultStatus = result.get("resultStatus");
                        Log.i("AlipayBridegImp", "onCreate: " + resultStatus);
                        JSONObject json = new JSONObject();
                        JSONObject jsonResult = new JSONObject();
                        try {
                            // Every key of the raw map is copied into the nested "result" object,
                            // so the page receives all fields whatever the outcome.
                            Iterator iterator = result.keySet().iterator();
                            String key;
                            while (iterator.hasNext()) {
                                key = (String) iterator.next();
                                jsonResult.put(key, result.get(key));
                            }
                            json.put("result", jsonResult);

                            // succeed stays false unless the status is "9000" and one piece of the
                            // result string matches below. Every other path reports failure.
                            boolean succeed = false;
                            // 判断resultStatus 为“9000”且result_code
                            // 为“200”则代表授权成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                String resultString = result.get("result");
                                Log.i("AlipayBridegImp", "alipayAuth result: " + resultString);
                                // Pieces are compared whole, so "result_code=200" must appear
                                // exactly. For example, "a=1&result_code=200&b=2" splits into
                                // three pieces, the second matches, and succeed becomes true.
                                List list = Arrays.asList(resultString.split("&"));

                                for (Iterator iterator2 = list.iterator(); iterator2
                                        .hasNext(); ) {
                                    String string = (String) iterator2.next();
                                    Log.i("AlipayBridegImp", "run: " + string);

                                    if (string.equals("result_code=200")) {
                                        succeed = true;
                                    }

                                }
                            }

                            if (succeed) {
                                json.put("success", true);
                                json.put("msg", "授权成功");
                                Log.i("AlipayBridegImp", "授权成功");

                                // getHandler returns BaseBridge's shared main-looper handler.
                                // Posting a Runnable to it runs the Runnable directly, without
                                // going through that handler's handleMessage routing.
                                getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onCallBack(json.toString());

                                    }
                                });
                            } else {
                                // 其他状态值则为授权失败
                                json.put("success", false);
                                json.put("msg", "授权失败");
                                Log.i("AlipayBridegImp", "授权失败");
                                getHandler().post(new Runnable() {

                                    @Override
                                    public void run() {
                                        callback.onCallBack(json.toString());

                                    }

                                });
                            }

                        } catch (JSONException e) {
                            // A JSON error while building the reply is turned into a failure
                            // carrying the exception message. Fields already put into json stay in
                            // the reply.
                            Log.e("AlipayBridegImp", "run: ", e);

                            try {
                                json.put("success", false);
                                json.put("msg", e.getMessage());
                                getHandler().post(new Runnable() {

                                    @Override
                                    public void run() {
                                        callback.onCallBack(json.toString());

                                    }

                                });
                            } catch (JSONException E) {

                            }

                        }
                    }
                };

                // Same threading pattern as payment: one new thread per call, with the reply
                // posted back to the main looper.
                Thread authThread = new Thread(authRunnable);
                authThread.start();
            }
        });
    }
}
