package com.pingan.baselibs.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.pingan.baselibs.AppContext;

/**
 * Short toasts on the application context; a call from another thread is posted to the main
 * thread. Empty messages are not shown.
 */
public class ToastUtil2 {
    /**
     * Only touched after the main-thread check below, so it needs no lock.
     */
    private static Toast toast;

    public static void showToast(final CharSequence msg) {
        if (TextUtils.isEmpty(msg) || AppContext.getContext() == null) {
            return;
        }
        // A Toast needs a looper thread, so a call from elsewhere is re-posted to the main thread.
        // The checks above run again there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
            return;
        }
        // One toast at a time: a new message replaces the one on screen.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Nothing is shown while there is no application context.
     */
    public static void showToast(int resId) {
        if (AppContext.getContext() != null) {
            showToast(AppContext.getContext().getString(resId));
        }
    }

    public static void show(CharSequence msg) {
        showToast(msg);
    }

    public static void show(int resId) {
        showToast(resId);
    }

    public static void showMessage(CharSequence msg) {
        showToast(msg);
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }
}
