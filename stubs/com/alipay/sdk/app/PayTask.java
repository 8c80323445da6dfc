/*
 * Stand-in for Alipay's payment task (billing, not rebuilt): payV2 takes no payment and answers
 * unpaid (a resultStatus other than "9000"). Only a test's own call to setAnswer gives another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> answer;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the map the next payV2 calls answer; null answers unpaid again.
     */
    public static void setAnswer(Map<String, String> result) {
        answer = result;
    }

    /**
     * Both arguments are ignored here, unlike Alipay's payV2, which pays orderInfo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (answer != null) return new HashMap<>(answer);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "no payment service here");
        result.put("result", "");
        return result;
    }
}
