package com.pingan.baselibs.base;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * A view shown over other apps through the WindowManager. The layout is inflated and bound when the
 * window is made, and initParams sets its layout parameters then; onInitLayoutParams runs on each
 * show. An optional countdown reports its ticks and its end, and the window closes when it ends.
 */
public class BaseWindow implements View.OnTouchListener {
    protected final Context context;
    protected final WindowManager windowManager;
    protected final WindowManager.LayoutParams layoutParams;
    private final View layout;
    private boolean attached;
    private CountDownTimer countDownTimer;

    public BaseWindow(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.layoutParams = new WindowManager.LayoutParams();
        // getLayoutId is 0 unless overridden, and inflating 0 throws. It is also called before
        // subclass fields are set.
        layout = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        ButterKnife.bind(this, layout);
        layout.setOnTouchListener(this);
        // Runs in the constructor, so a subclass override cannot use its own field initialisers.
        initParams(layout, layoutParams);
    }

    /** The window's layout; every window that is shown gives one. */
    protected int getLayoutId() {
        return 0;
    }

    /** Full screen, or sized to the content. */
    protected boolean isFullScreen() {
        return true;
    }

    protected int getGravity() {
        return Gravity.TOP | Gravity.START;
    }

    /** Sets the window's parameters once, when it is made; subclasses adjust them after super. */
    protected void initParams(View layout, WindowManager.LayoutParams params) {
        // Overlay windows need the overlay permission, and addView in show throws without it.
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input stays with the app below, and touches outside the window
        // reach the windows behind. NO_LIMITS lets it extend past the screen edges.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = getGravity();
        params.width = isFullScreen() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = isFullScreen() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /** Adjusts the parameters each time the window is shown. */
    protected void onInitLayoutParams(View layout, WindowManager.LayoutParams params) {
    }

    public void show() {
        // The hook runs before both add and update, so its changes apply on the first show and on
        // later ones.
        onInitLayoutParams(layout, layoutParams);
        // Adding a view that is already added throws, so a second show only updates its
        // parameters.
        if (attached) {
            windowManager.updateViewLayout(layout, layoutParams);
        } else {
            windowManager.addView(layout, layoutParams);
            attached = true;
        }
    }

    public void dismiss() {
        // The countdown is cancelled first, so no tick or finish arrives after the window is gone.
        cancelCountdown();
        if (attached) {
            // Removed at once rather than on the next frame.
            windowManager.removeViewImmediate(layout);
            attached = false;
        }
    }

    public boolean isAttached() {
        return attached;
    }

    /** Whether the window takes key input (and so the keyboard). */
    public void setFocusable(boolean focusable) {
        if (focusable) {
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        // When not shown, the flag waits in the parameters for the next show.
        if (attached) {
            windowManager.updateViewLayout(layout, layoutParams);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so touches go on to the layout's own handling.
        return false;
    }

    /** Starts (or restarts) a countdown of total ms that ticks every interval ms. */
    protected void startCountdown(long interval, long total) {
        // A running countdown is cancelled, so only the newest one reports.
        cancelCountdown();
        // CountDownTimer posts to the looper of the thread that starts it, so this must run on a
        // looper thread, normally the main one.
        countDownTimer = new CountDownTimer(total, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                onCountdownTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The hook runs while the window is still shown; dismiss then closes it.
                onCountdownFinished();
                dismiss();
            }
        }.start();
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    protected void onCountdownTick(long millisUntilFinished) {
    }

    protected void onCountdownFinished() {
        countDownTimer = null;
    }
}
