// Stand-in for the Alipay SDK (a billing and sign-in service, not rebuilt): it answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> answer;

    public AuthTask(Activity activity) {
    }

    /** For a test's own call only: the answer the next authorisations get. */
    public static void setAnswer(Map<String, String> result) {
        answer = result;
    }

    /**
     * Unlike Alipay's SDK, ignores both arguments and shows nothing.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return answer != null ? answer : result("4000", "未授权");
    }

    static Map<String, String> result(String status, String memo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", memo);
        return result;
    }
}
