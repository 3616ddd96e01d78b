/*
 * Receives the result of a WeChat payment and passes it to the static payCallback, which must be
 * set along with appId before the SDK opens this screen. A launch the SDK cannot handle closes at
 * once; a pay response goes to the callback as JSON, and onResp closes the screen in every case.
 */
package com.miaohan.mfextend.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付结果：交给 payCallback 后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static, so it is shared across instances and stays set after the payment.
     */
    public static CallBackFunction payCallback;
    public static String appId;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, appId);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("WXPayEntryActivity", "onResp: " + baseResp.errCode);
        // Responses of other types, or with no callback set, are skipped before the screen
        // finishes.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && payCallback != null) {
            JSONObject res = new JSONObject();
            try {
                res.put("success", baseResp.errCode == BaseResp.ErrCode.ERR_OK);
                // For example, errCode 0 gives {"success":true,"code":0}.
                res.put("code", baseResp.errCode);
            } catch (JSONException e) {
                Log.e("WXPayEntryActivity", "onResp: ", e);
            }
            payCallback.onCallBack(res.toString());
        }
        finish();
    }
}
