/*
 * Tests the payment, sign-in, share, customer-service, mini-program and QR-scan handlers. Alipay
 * answers come from PayTask and AuthTask, whose static answers each test sets, and the @After
 * method clears them again. No WeChat app is installed, so WeChat calls are expected to fail or to
 * report that they are not supported. Replies for handlers that finish later are matched to the
 * page by the callbackId that sendToNative returns. The entry and scanner activities are built by
 * hand, and their results are passed back through reactContext.onActivityResult the way the system
 * would.
 */
package com.by.bridegwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.google.zxing.client.android.Intents;
import com.miaohan.mfextend.wxapi.WXEntryActivity;
import com.miaohan.mfextend.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** W14–W19, W21: Alipay (stand-in SDK), WeChat (real SDK, no WeChat app here) and the QR scanner. */
public class WxAlipayQrTest extends BridgeTestBase {
    /**
     * A wxPay order with every field filled in; the bad-payload case below sends only appid.
     */
    private static final String PAY = "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
            + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\",\"packageStr\":\"Sign=WXPay\"}";

    /**
     * PayTask and AuthTask keep their answers in static fields, so each test clears them to avoid
     * leaking into the next.
     */
    @After
    public void resetStandIns() {
        PayTask.setAnswer(null);
        AuthTask.setAnswer(null);
    }

    private JSONObject callJson(String handler, String data) throws Exception {
        return new JSONObject(callNative(handler, data));
    }

    @Test
    public void w14_alipayAnswersResultOnlyWhenPaid() throws Exception {
        // With no answer set, the alipay handler replies with null rather than an error message.
        assertNull(callNative("alipay", "order=1"));
        PayTask.setAnswer(Map.of("resultStatus", "9000", "result", "{\"trade_no\":\"T1\"}", "memo", ""));
        // With resultStatus 9000, the reply is the result string itself, with no wrapping.
        assertEquals("{\"trade_no\":\"T1\"}", callNative("alipay", "order=1"));
    }

    @Test
    public void w14_alipayAuthSucceedsOnlyWith9000AndResultCode200() throws Exception {
        JSONObject refused = callJson("alipayAuth", "auth=1");
        assertFalse(refused.getBoolean("success"));
        // AuthTask's default answer has resultStatus 4000, and the reply echoes the whole result
        // map under result.
        assertEquals("4000", refused.getJSONObject("result").getString("resultStatus"));

        AuthTask.setAnswer(Map.of("resultStatus", "9000", "result", "success=true&result_code=202", "memo", ""));
        // Status 9000 alone is not enough: result_code=202 still gives success false.
        assertFalse(callJson("alipayAuth", "auth=1").getBoolean("success"));

        // Only status 9000 together with result_code=200 inside the result string counts as
        // granted.
        AuthTask.setAnswer(Map.of("resultStatus", "9000", "result", "success=true&result_code=200&auth_code=A", "memo", ""));
        JSONObject granted = callJson("alipayAuth", "auth=1");
        assertTrue(granted.getBoolean("success"));
        assertEquals("授权成功", granted.getString("msg"));
    }

    @Test
    public void w15_shareAnswersDoneThoughWeChatRefusesIt_badJsonFails() throws Exception {
        // registerApp/sendReq give false without WeChat; share does not read them and answers done.
        JSONObject shared = callJson("share", "{\"type\":\"wechat_session\",\"url\":\"https://x.y/\","
                + "\"title\":\"t\",\"description\":\"d\",\"key\":\"wx1\"}");
        assertTrue(shared.getBoolean("success"));
        assertEquals("分享完成", shared.getString("msg"));
        // An empty object gets a failure reply instead of being shared.
        JSONObject bad = callJson("share", "{}");
        assertFalse(bad.getBoolean("success"));
        assertEquals("分享失败", bad.getString("msg"));
    }

    @Test
    public void w16_wxPayFailsRegistrationWithoutWeChat_payResultStillReachesPage() throws Exception {
        // Registration fails without WeChat, and the reply comes later, so the test waits for a
        // page message with this callbackId.
        String callbackId = sendToNative("wxPay", PAY);
        waitFor(() -> callbackId.equals(lastPageMessage().optString("responseId")));
        JSONObject refused = new JSONObject(lastPageMessage().getString("responseData"));
        assertFalse(refused.getBoolean("success"));
        assertEquals("APPID错误", refused.getString("msg"));

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // With no WeChat intent to handle, the entry activity finishes as soon as it is set up.
        assertTrue(entry.isFinishing()); // no WeChat intent to handle
        PayResp resp = new PayResp();
        resp.errCode = 0;
        entry.onResp(resp);
        // The pay result is posted to the main looper, so it must be idled before the page message
        // can be read.
        shadowOf(Looper.getMainLooper()).idle();
        // The late pay result is answered to the callbackId of the earlier wxPay call, even though
        // that call already got a refusal.
        assertEquals(callbackId, lastPageMessage().getString("responseId"));
        JSONObject paid = new JSONObject(lastPageMessage().getString("responseData"));
        assertTrue(paid.getBoolean("success"));
        assertEquals(0, paid.getInt("code"));

        JSONObject bad = callJson("wxPay", "{\"appid\":\"wx1\"}");
        assertFalse(bad.getBoolean("success"));
        // A payload with only appid fails with a message that starts with the expected prefix.
        assertTrue(bad.getString("msg").startsWith("支付失败"));
    }

    @Test
    public void w17_wxAuthGoesThroughEntryActivity_failureReachesPage() throws Exception {
        String callbackId = sendToNative("wxAuth", "{\"appid\":\"wx1\"}");
        ShadowActivity host = shadowOf(activity);
        // The entry activity is started asynchronously, so the test waits until Robolectric
        // records it.
        waitFor(() -> host.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        assertEquals(WXEntryActivity.class.getName(), started.intent.getComponent().getClassName());
        // The test expects this request code, and the entry activity below is expected to use the
        // same value as its result code.
        assertEquals(1008601, started.requestCode);

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, started.intent).setup().get();
        assertTrue(entry.isFinishing());
        ShadowActivity entryShadow = shadowOf(entry);
        assertEquals(1008601, entryShadow.getResultCode());
        // Passes the entry activity's result back to the host, which turns it into the page's
        // answer for the wxAuth callback.
        reactContext.onActivityResult(activity, started.requestCode, entryShadow.getResultCode(),
                entryShadow.getResultIntent());
        waitFor(() -> callbackId.equals(lastPageMessage().optString("responseId")));
        JSONObject answer = new JSONObject(lastPageMessage().getString("responseData"));
        assertFalse(answer.getBoolean("success"));
        assertEquals("授权失败", answer.getString("msg"));
    }

    @Test
    public void w18_wxkfNotSupportedWithoutWeChat_andBadJson() throws Exception {
        // Without WeChat, the handler reports that the device cannot open customer service.
        JSONObject kf = callJson("wxkf", "{\"appid\":\"wx1\",\"corpId\":\"c\",\"url\":\"https://work.weixin.qq.com/kfid/k\"}");
        assertFalse(kf.getBoolean("success"));
        assertEquals("该设备不支持跳转微信客服", kf.getString("msg"));
        // A payload that is not JSON gives a message with the expected error prefix.
        JSONObject bad = callJson("wxkf", "not json");
        assertFalse(bad.getBoolean("success"));
        assertTrue(bad.getString("msg").startsWith("跳转微信客服异常"));
    }

    @Test
    public void w19_toXcxNotSentWithoutWeChat_andBadJson() throws Exception {
        JSONObject sent = callJson("toXCX", "{\"appid\":\"wx1\",\"xcxid\":\"gh_1\",\"xcxPath\":\"pages/index\"}");
        assertFalse(sent.getBoolean("success"));
        // Missing xcxid and xcxPath give a failure with a msg field; only the presence of msg is
        // checked.
        JSONObject bad = callJson("toXCX", "{\"appid\":\"wx1\"}");
        assertFalse(bad.getBoolean("success"));
        assertTrue(bad.has("msg"));
    }

    @Test
    public void w21_qrCodeLaunchesScanner_onlyOneAtATime_resultReachesPage() throws Exception {
        ShadowActivity host = shadowOf(activity);
        String cancelledId = sendToNative("qrCode", "");
        ShadowActivity.IntentForResult started = host.getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // The scan is started for result with this request code, and the results below are sent
        // back with the same value.
        assertEquals(49374, started.requestCode);
        sendToNative("qrCode", "");
        // A second qrCode while a scan is running starts no new activity.
        assertNull(host.peekNextStartedActivityForResult()); // a scan is running

        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        // Unlike the WeChat entry activities, the scanner stays open after setup.
        assertFalse(scanner.isFinishing());

        // Cancelled: the page gets an empty answer, and a new scan may start.
        reactContext.onActivityResult(activity, 49374, Activity.RESULT_CANCELED, null);
        waitFor(() -> cancelledId.equals(lastPageMessage().optString("responseId")));
        // A cancelled scan answers the page with an empty string, not a JSON object.
        assertEquals("", lastPageMessage().getString("responseData"));
        String callbackId = sendToNative("qrCode", "");
        // After the cancel, the single running scan is released, so a new one starts with the same
        // request code.
        assertEquals(49374, host.getNextStartedActivityForResult().requestCode);

        Intent result = new Intent().putExtra(Intents.Scan.RESULT, "https://x.y/qr");
        reactContext.onActivityResult(activity, 49374, Activity.RESULT_OK, result);
        waitFor(() -> callbackId.equals(lastPageMessage().optString("responseId")));
        // The text stored under Intents.Scan.RESULT is passed to the page unchanged.
        assertEquals("https://x.y/qr", lastPageMessage().getString("responseData"));
    }
}
