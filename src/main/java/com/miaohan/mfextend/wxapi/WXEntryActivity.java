/*
 * Runs one WeChat login for a caller's activity: launchAuth starts this screen with the app id,
 * onCreate registers the app and sends an auth request, and the SDK later delivers the answer
 * through onNewIntent and onResp. Every outcome ends in finishWith, which returns success, code
 * and error code to the caller.
 */
package com.miaohan.mfextend.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权：发送授权请求，把微信的应答（或发送失败）以 1008601 返回给调用方
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    public static void launchAuth(Activity activity, String appId, int requestCode) {
        Intent intent = new Intent(activity, WXEntryActivity.class);
        intent.putExtra("appId", appId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = getIntent().getStringExtra("appId");
        api = WXAPIFactory.createWXAPI(this, appId, true);
        api.registerApp(appId);
        // handleIntent returns false for a launch that is not an SDK answer; a null
        // savedInstanceState keeps a recreated screen from sending a second request.
        if (!api.handleIntent(getIntent(), this) && savedInstanceState == null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wx_auth";
            // If the request cannot be sent, the caller gets success false and ERR_SENT_FAILED at
            // once.
            if (!api.sendReq(req)) {
                Log.i("WXEntryActivity", "sendReq: 授权请求发送失败");
                finishWith(false, null, BaseResp.ErrCode.ERR_SENT_FAILED);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // SDK answers reach the already open activity here and are routed to onResp.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only auth responses carry a code; other responses pass null.
        String code = baseResp instanceof SendAuth.Resp ? ((SendAuth.Resp) baseResp).code : null;
        finishWith(baseResp.errCode == BaseResp.ErrCode.ERR_OK, code, baseResp.errCode);
    }

    private void finishWith(boolean success, String openId, int code) {
        Intent data = new Intent();
        data.putExtra("success", success);
        data.putExtra("openId", openId);
        data.putExtra("code", code);
        // The result code is 1008601 whatever the outcome; the caller reads success and the error
        // code from the extras.
        setResult(1008601, data);
        finish();
    }
}
