package com.talrolio.xcliao.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.talrolio.xcliao.R;

/**
 * Countdown shown on a "send code" view: while it runs the view shows the seconds left and can't
 * be clicked; when it ends the view asks to send again.
 */
public class DateUtils extends CountDownTimer {

    private final Activity activity;
    private final TextView textView;

    public DateUtils(Activity activity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // No view updates once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        textView.setEnabled(false);
        // Seconds are rounded down: 59,400 ms left shows 59.
        textView.setText(activity.getString(R.string.code_countdown, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        cancel();
        // Re-enabled here so another code can be requested.
        textView.setEnabled(true);
        textView.setText(R.string.code_resend);
    }
}
