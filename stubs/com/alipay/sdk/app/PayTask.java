package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's PayTask (billing, not rebuilt; no Alipay app or server here): every payment
 * answers unpaid with status 6002 (network error). Only a test's own call to setResultForTest may
 * make it answer another status, e.g. "9000" (paid).
 */
public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call; the result reads resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus;
        if (status == null) {
            return "resultStatus={6002};memo={无法连接支付宝，未支付};result={}";
        }
        return "resultStatus={" + status + "};memo={};result={}";
    }

    /** For tests only: the status the next payments answer; null restores unpaid. */
    public static void setResultForTest(String resultStatus) {
        testResultStatus = resultStatus;
    }
}
