/* Stand-in for the payment SDK's PayTask (not served by any registry here): a small working replacement
   written from the app's callers. No payment service is reachable, so every payment stays unpaid. */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Always the user-cancelled status; only a test may answer otherwise. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
