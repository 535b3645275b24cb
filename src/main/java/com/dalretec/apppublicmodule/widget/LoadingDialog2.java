/*
 * A loading dialog styled with dialog_style that shows an optional message and, when a subtitle is
 * supplied, animates dots after the message once per second. Constructor arguments are stored
 * first and only applied to views in onCreate, so values set before show are just recorded.
 */
package com.dalretec.apppublicmodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalretec.apppublicmodule.R;

public class LoadingDialog2 extends Dialog {


    public interface OnClickCallback {
        void onClick(View view);
    }

    private TextView tipsView;
    private TextView titleView;

    /**
     * A nonzero resource id takes precedence over the message string when text is first applied.
     */
    private int messageResId = 0;
    private String message = null;
    private String subtitle = null;
    private boolean cancelable = true;

    /**
     * Created only when a subtitle is set; dismiss stops the dot animation through it.
     */
    private Handler timerHandler = null;

    public LoadingDialog2(Context context) {
        super(context, R.style.dialog_style);
    }

    public LoadingDialog2(Context context, int resId) {
        super(context, R.style.dialog_style);
        this.messageResId = resId;
    }

    public LoadingDialog2(Context context, String subtitle, String message) {
        super(context, R.style.dialog_style);
        this.subtitle = subtitle;
        this.message = message;
    }

    public LoadingDialog2(Context context, String message, boolean cancelable) {
        super(context, R.style.dialog_style);
        this.cancelable = cancelable;
        this.message = message;
    }

    @Override
    public void dismiss() {
        if (timerHandler != null) {
            timerHandler.removeCallbacks(dotsRunnable);
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.t_loading);
        setCancelable(cancelable);
        findViews();
        refreshMessage();
    }

    private void refreshMessage() {
        if (messageResId != 0) {
            tipsView.setText(messageResId);
        } else if (message != null) {
            tipsView.setText(message);
        }

        // The tip view is hidden when there is neither a resource id nor non-empty text, e.g. when
        // constructed with only a Context.
        if (messageResId == 0 && TextUtils.isEmpty(message)) {
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.setVisibility(View.VISIBLE);
        }

        // The dot animation needs both a subtitle and a title view in the layout; the counter
        // restarts at zero each time this runs.
        if (subtitle != null && titleView != null) {
            titleView.setText(subtitle);

            dotTick = 0;
            timerHandler = new Handler();
            timerHandler.post(dotsRunnable);
        }
    }

    private void findViews() {
        tipsView = (TextView) findViewById(R.id.tipsLoding);
        titleView = (TextView) findViewById(R.id.title);
    }

    public boolean hasSubtitle() {
        return subtitle != null;
    }

    /**
     * Before onCreate this only records the value; afterwards it updates the text but not
     * visibility, and the dot animation picks up the new message on its next tick.
     */
    public void setMessage(String msg) {
        this.message = msg;
        if (tipsView != null && msg != null) {
            tipsView.setText(msg);
        }
    }

    int dotTick = 0;
    private Runnable dotsRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Reposting first keeps the one-second loop going even if the update below throws.
                timerHandler.postDelayed(dotsRunnable, 1 * 1000);
                String suffix = null;
                // dotTick modulo 4 cycles the suffix: ticks 0, 1, 2, 3 give none, one, two and
                // three dots, and tick 5 gives one dot again.
                switch (dotTick % 4) {
                    case 0:
                        suffix = "";
                        break;
                    case 1:
                        suffix = ".";
                        break;
                    case 2:
                        suffix = "..";
                        break;
                    case 3:
                        suffix = "...";
                        break;
                }
                tipsView.setText(message + suffix);
                dotTick++;

            } catch (Exception e) {
                Log.e("倒计时timer", e.toString());
            }

        }
    };
}
