/*
 * Starts an Alipay payment for a server-signed order and reports the outcome to the user with
 * toasts. pay runs the SDK's blocking PayTask.payV2 on the RxJava io scheduler and hands the
 * result map to onPayResult on the main thread. onPayResult reads only the resultStatus entry. A
 * finished payment also starts ChargeCoinActivity with CLEAR_TOP. The helper keeps the Activity it
 * was built with and uses it both to run the SDK and to start screens.
 */
package com.dalretec.apppublicmodule.pay;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.pingan.baselibs.utils.ToastUtil2;

import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Pays a server-signed order with Alipay and tells the user how it ended; a paid order brings the
 * charge screen back to the front, as the WeChat path does.
 */
public class AliPayHelper {

    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_PROCESSING = "8000";
    private static final String STATUS_CANCEL = "6001";

    private final Activity activity;

    public AliPayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * orderInfo goes to the SDK unchanged. Nothing is returned; the caller learns the outcome only
     * through the toasts.
     */
    public void pay(final String orderInfo) {
        Single.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() {
                return new PayTask(activity).payV2(orderInfo, true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) {
                        // When the map has no resultStatus the status is null, every equals test
                        // in onPayResult is false, and the user sees the failed toast.
                        onPayResult(result.get("resultStatus"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // This error consumer keeps an exception thrown by the pay task from
                        // reaching RxJava's global error handler.
                        ToastUtil2.showToast(R.string.pay_failed);
                    }
                });
    }

    private void onPayResult(String status) {
        // A processing status gets the same success toast and screen as a finished one.
        if (STATUS_SUCCESS.equals(status) || STATUS_PROCESSING.equals(status)) {
            ToastUtil2.showToast(R.string.pay_success);
            if (!activity.isFinishing()) {
                // CLEAR_TOP finishes any screens above an existing ChargeCoinActivity in the task,
                // so that screen comes back to the front instead of a second copy being stacked.
                activity.startActivity(new Intent(activity, ChargeCoinActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        } else if (STATUS_CANCEL.equals(status)) {
            ToastUtil2.showToast(R.string.pay_cancel);
        } else {
            ToastUtil2.showToast(R.string.pay_failed);
        }
    }
}
