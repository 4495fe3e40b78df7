/* Stand-in for Alipay's PayTask (a billing service: payV2 answers unpaid, resultStatus 4000; only test code sets testPaid to have it answer 9000) */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set by test code only. */
    public static boolean testPaid;

    public PayTask(Activity activity) {
    }

    /** The result map holds "resultStatus" and "result". */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testPaid ? "9000" : "4000");
        result.put("result", "");
        return result;
    }
}
