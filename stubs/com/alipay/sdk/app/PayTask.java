// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): billing can't be had here, so every
// order comes back unpaid, as when the user leaves the Alipay cashier (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays the signed order; blocks until the cashier is done, so call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // This returns at once without any cashier, unlike Alipay.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
