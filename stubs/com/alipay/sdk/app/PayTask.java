// Stand-in for the Alipay SDK (a billing and sign-in service, not rebuilt): it answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {
    private static Map<String, String> answer;

    public PayTask(Activity activity) {
    }

    /** For a test's own call only: the answer the next payments get. */
    public static void setAnswer(Map<String, String> result) {
        answer = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Unset, this answers unpaid; the SDK really pays.
        return answer != null ? answer : AuthTask.result("6001", "用户取消");
    }
}
