/*
 * A thin adapter over KeyboardWatcher: OnKeyboardListener adds no methods, and
 * setOnKeyboardListener passes it straight to setListener.
 */
package com.pingan.baselibs.utils;

import android.app.Activity;

/**
 * KeyboardWatcher under the listener name its callers use.
 */
public class SoftKeyboardHelper extends KeyboardWatcher {

    public interface OnKeyboardListener extends KeyboardWatcher.KeyboardListener {
    }

    public SoftKeyboardHelper(Activity activity) {
        super(activity);
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        setListener(listener);
    }
}
