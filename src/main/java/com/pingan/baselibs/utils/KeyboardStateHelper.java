package com.pingan.baselibs.utils;

import android.app.Activity;

/**
 * KeyboardWatcher under the listener name its callers use.
 */
public class KeyboardStateHelper extends KeyboardWatcher {

    /**
     * Adds nothing; any KeyboardListener works with setListener.
     */
    public interface OnKeyboardStateListener extends KeyboardWatcher.KeyboardListener {
    }

    public KeyboardStateHelper(Activity activity) {
        super(activity);
    }
}
