/*
 * Exposes WeChat-related JS bridge handlers: sharing a web page, payment, authorization, opening a
 * customer service chat and launching a mini program. Each handler moves its work to a new thread,
 * parses the JSON payload there, builds the matching WeChat SDK request, and posts its JSON reply
 * back through a Handler on the main looper. Payment registers the app on the shared static api
 * and leaves the caller's callback in WXPayEntryActivity.payCallback. Authorization keeps the
 * callback in an instance field and answers it later from onActivityResult when the launched
 * activity returns. Share, customer service and mini program each create their own IWXAPI for the
 * given appid.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.by.bridegwebview.Drawables;
import com.facebook.react.bridge.ActivityEventListener;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.miaohan.mfextend.wxapi.WXEntryActivity;
import com.miaohan.mfextend.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class WXBridge extends BaseBridge implements ActivityEventListener, IWXAPIEventHandler {
    /**
     * Shared across all instances. Only registerWxApp assigns it, and each payment replaces it
     * with an api for that payment's appid.
     */
    public static IWXAPI api = null;
    /**
     * Holds the callback of the latest wxAuth request. A second request before the first result
     * overwrites it, so only the newest call is answered.
     */
    private CallBackFunction callback = null;

    public WXBridge() {
        Log.i("WXBridegImp", "WXBridegImp: ");
        // Registering here lets onActivityResult receive the result of the authorization activity.
        reactContext.addActivityEventListener(this);
    }

    private static void postCustomerServiceResult(CallBackFunction callback, JSONObject result) {
        callback.onCallBack(result.toString());
    }

    private static void openCustomerService(String data, CallBackFunction callback) {
        JSONObject res = new JSONObject();
        try {
            JSONObject params = new JSONObject(data);

            String appId = params.getString("appid");
            String corpId = params.getString("corpId");
            String url = params.getString("url");

            // A new api for the given appid is created on each call; the static api field is left
            // untouched.
            IWXAPI api = WXAPIFactory.createWXAPI(reactContext, appId);

            // The chat is requested only when the installed WeChat reports an SDK level at or
            // above the one that supports it. Otherwise the reply says the device is unsupported
            // and nothing is sent.
            if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = corpId;
                req.url = url;

                api.sendReq(req);

                // The reply is built without reading sendReq's return value.
                res.put("success", true);
                res.put("msg", "跳转微信客服成功");
            } else {
                res.put("success", false);
                res.put("msg", "该设备不支持跳转微信客服");
            }
        } catch (JSONException e) {
            Log.e("WXBridegImp", "分享失败", e);
            try {
                res.put("success", false);
                res.put("msg", "跳转微信客服异常，" + e.getMessage());
            } catch (JSONException ex) {
                // ignore
            }
        }

        // The reply is posted to the main looper because this method runs on the worker thread
        // started by openCustomerServiceAsync.
        new Handler(Looper.getMainLooper()).post(() -> {
            postCustomerServiceResult(callback, res);
        });
    }

    private static void openCustomerServiceAsync(String data, CallBackFunction callback) {
        // Parsing and the SDK calls run off the caller's thread, while the result still comes back
        // on the main thread.
        new Thread(() -> {
            openCustomerService(data, callback);
        }).start();
    }

    private static void postMiniProgramResult(CallBackFunction callback, JSONObject result) {
        callback.onCallBack(result.toString());
    }

    private static void launchMiniProgram(String data, CallBackFunction callback) {
        JSONObject res = new JSONObject();

        try {
            JSONObject params = new JSONObject(data);

            String appId = params.getString("appid");
            String xcxId = params.getString("xcxid");
            String xcxPath = params.getString("xcxPath");

            // Like openCustomerService, this uses a per-call api and does not touch the static
            // field.
            IWXAPI api = WXAPIFactory.createWXAPI(reactContext, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = xcxId; // 填小程序原始id
            req.path = xcxPath;  //拉起小程序页面的路径
            // Always targets the release build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版

            // Here success is the boolean returned by sendReq. A missing appid, xcxid or xcxPath
            // instead yields success false with the parse message.
            res.put("success", api.sendReq(req));
        } catch (JSONException e) {
            try {
                res.put("success", false);
                res.put("msg", e.getMessage());
            } catch (JSONException ex) {
                // ignore
            }
        }
        // Posted back to the main looper because launchMiniProgramAsync runs this method on a
        // worker thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            postMiniProgramResult(callback, res);
        });
    }

    private static void launchMiniProgramAsync(String data, CallBackFunction callback) {
        // 启动线程跳转小程序
        new Thread(() -> {
            launchMiniProgram(data, callback);
        }).start();
    }

    private boolean registerWxApp(String appId) {
        // Replaces the shared static api with one bound to this appid. It uses the bridge's
        // context, while the other handlers use reactContext.
        api = WXAPIFactory.createWXAPI(bridge.getContext(), appId, true);
        // Handles the current activity's intent with this object as the event handler, so any
        // WeChat result carried by that intent is delivered to onReq or onResp.
        api.handleIntent(reactContext.getCurrentActivity().getIntent(), this);
        // In wxPay, this registration result decides whether the payment is sent or rejected as a
        // wrong appid.
        return api.registerApp(appId);
    }


    public void registerWxAuth() {
        bridge.registerHandler("wxAuth", new BridgeHandler() {

            private void startAuth(CallBackFunction callback, String data) {
                try {
                    // Stored before parsing, so even after a failed parse this is the callback
                    // that onActivityResult will answer.
                    WXBridge.this.callback = callback;

                    JSONObject params = new JSONObject(data);
                    String appId = params.getString("appid"); //微信平台申请的appid

                    // The same constant is checked as resultCode in onActivityResult; the two must
                    // stay equal for the result to reach the caller.
                    WXEntryActivity.launchAuth(reactContext.getCurrentActivity(), appId, 1008601);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only a missing or invalid appid ends here. The failure reply is posted to
                    // the main looper because this runs on the worker thread.
                    new Handler(Looper.getMainLooper()).post(() -> callback.onCallBack("{\"success\":false,\"msg\":\"授权失败\"}"));
                }
            }

            @Override
            public void handler(String data, CallBackFunction callback) {
                // The launch runs on a background thread; the reply arrives later, through
                // onActivityResult or the error branch above.
                new Thread(() -> {
                    startAuth(callback, data);
                }).start();
            }
        });
    }

    public void registerWxKf() {
        bridge.registerHandler("wxkf", (data, callback) -> {
            // Runs on a new thread via openCustomerServiceAsync, which posts the reply back on the
            // main looper.
            openCustomerServiceAsync(data, callback);
        });
    }

    public void registerWxPay() {
        bridge.registerHandler("wxPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject res = new JSONObject();
                        try {
                            JSONObject params = new JSONObject(data);

                            // 设置支付结果回调
                            WXPayEntryActivity.payCallback = callback;

                            Log.i("WXBridegImp", "pay: " + params);

                            PayReq payReq = new PayReq();
                            String appId = params.getString("appid");
                            // The appid is also published as a static field for
                            // WXPayEntryActivity.
                            WXPayEntryActivity.appId = appId;
                            String partnerId = params.getString("partnerid");
                            String prepayId = params.getString("prepayid");
                            String nonceStr = params.getString("noncestr");
                            String timeStamp = params.getString("timestamp");
                            String sign = params.getString("sign");
                            String _package = params.getString("packageStr");

                            // Registration must succeed before the PayReq is filled and sent; a
                            // false result is answered as an appid error.
                            boolean checked = registerWxApp(appId);
                            if (checked) {
                                payReq.appId = appId;
                                payReq.partnerId = partnerId;
                                payReq.prepayId = prepayId;
                                payReq.packageValue = _package;
                                payReq.nonceStr = nonceStr;
                                payReq.timeStamp = timeStamp;
                                payReq.sign = sign;

                                // checkArgs is only logged; the request is sent whatever it
                                // returns.
                                Log.i("WXBridegImp", "check : " + payReq.checkArgs());

                                boolean success = api.sendReq(payReq);
                                Log.i("WXBridegImp", "pay: 支付完成 " + success);

                                res.put("success", success);
                                // The caller is answered here only when sendReq returns false.
                                // When it returns true, this thread posts nothing and the callback
                                // stays in WXPayEntryActivity.payCallback.
                                if (!success) {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onCallBack(res.toString());
                                        }
                                    });
                                }
                            } else {
                                Log.i("WXBridegImp", "pay: appid 错误");
                                res.put("success", false);
                                res.put("msg", "APPID错误");

                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onCallBack(res.toString());
                                    }
                                });
                            }
                        } catch (Exception e) {
                            Log.e("WXBridegImp", "支付失败", e);
                            try {
                                res.put("success", false);
                                res.put("msg", "支付失败" + e.getMessage());
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onCallBack(res.toString());
                                    }
                                });
                            } catch (JSONException ex) {
                                // ignore
                            }
                        }
                    }
                }).start();
            }
        });
    }

    public void registerShare() {
        bridge.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject res = new JSONObject();
                        try {
                            JSONObject params = new JSONObject(data);

                            // 获取分享类型
                            String type = params.getString("type");
                            String url = params.getString("url");
                            String title = params.getString("title");
                            String description = params.getString("description");
                            // For sharing, the appid comes from the "key" field, not "appid" as in
                            // the other handlers.
                            String appId = params.getString("key");
                            Log.i("WXBridegImp", "share: " + params);
                            Log.i("WXBridegImp", "appId: " + appId);

                            IWXAPI api = WXAPIFactory.createWXAPI(reactContext, appId, true);
                            // Registers the app on this local api; the returned flag is not read
                            // and sharing proceeds either way.
                            api.registerApp(appId);

                            WXWebpageObject webPage = new WXWebpageObject();
                            webPage.webpageUrl = url;
                            WXMediaMessage msg = new WXMediaMessage(webPage);
                            msg.title = title;
                            msg.description = description;
                            // The thumbnail is always the bundled shareThumb drawable encoded as
                            // PNG. The quality argument has no effect because PNG is lossless.
                            Bitmap bitmap = BitmapFactory.decodeResource(reactContext.getResources(), Drawables.shareThumb);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] imgData = baos.toByteArray();
                            msg.thumbData = imgData;

                            final SendMessageToWX.Req rtRep = new SendMessageToWX.Req();
                            // The current time in milliseconds, as text, serves as the transaction
                            // id that tells this request apart from others.
                            rtRep.transaction = System.currentTimeMillis() + "";
                            rtRep.message = msg;
                            // Only the exact type "wechat_session" sends to a chat; any other
                            // value, including a misspelling, shares to the timeline.
                            rtRep.scene = type.equals("wechat_session") ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline; // 0朋友, 1朋友圈,2收藏
                            Log.i("WXBridegImp", "run: " + rtRep);
                            api.sendReq(rtRep);

                            // The reply reports success once sendReq has been called without an
                            // exception; its return value is not read.
                            res.put("success", true);
                            res.put("msg", "分享完成");

                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onCallBack(res.toString());
                                }
                            });
                        } catch (Exception e) {
                            // Any exception, such as a missing field or a failing thumbnail
                            // decode, is answered with a fixed failure message that leaves out the
                            // exception text.
                            Log.e("WXBridegImp", "分享失败", e);
                            try {
                                res.put("success", false);
                                res.put("msg", "分享失败");
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onCallBack(res.toString());
                                    }
                                });
                            } catch (JSONException ex) {
                                // ignore
                            }
                        }
                    }
                }).start();
            }
        });
    }

    public void registerToXcx() {
        bridge.registerHandler("toXCX", (data, callback) -> {
            // Runs on a new thread via launchMiniProgramAsync, which posts the reply back on the
            // main looper.
            launchMiniProgramAsync(data, callback);
        });
    }

    @Override
    protected void registerHandlers() {
        registerShare();
        registerWxPay();
        registerWxAuth();
        registerWxKf();
        registerToXcx();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Compares resultCode with the constant given to WXEntryActivity.launchAuth. Any other
        // result, or a null intent, is ignored and the stored callback is not answered.
        if (resultCode == 1008601 && data != null) {
            JSONObject res = new JSONObject();
            try {
                if (data.getBooleanExtra("success", false)) {
                    Log.i("WXBridegImp", "onActivityResult: 成功 ");
                    // 微信授权成功
                    res.put("success", true);
                    // The caller receives the "openId" extra under the name "code".
                    res.put("code", data.getStringExtra("openId"));
                } else {
                    // Logs -2000 when the intent carries no "code" extra.
                    Log.i("WXBridegImp", "onActivityResult: 失败 " + data.getIntExtra("code", -2000));
                    res.put("success", false);
                    res.put("msg", "授权失败");
                }

            } catch (JSONException e) {
                Log.e("WXBridegImp", "auth: ", e);
                try {
                    res.put("success", false);
                    res.put("msg", e.getMessage());
                } catch (JSONException ex) {
                    // ignore
                }
            }
            // Without a prior wxAuth call there is no callback and the result is dropped. The
            // field is not cleared afterwards.
            if (callback != null) {
                new Handler(Looper.getMainLooper())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCallBack(res.toString());
                            }
                        });
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i("WXBridegImp", "onNewIntent: ");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("WXBridegImp", "onReq: " + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("WXBridegImp", "onResp: " + baseResp.toString());
        // Responses are only logged here. Pay responses get an extra debug line with their error
        // code, and no bridge callback is answered.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.d("WXBridegImp", "onPayFinish,errCode=" + baseResp.errCode);
        }
    }
}
