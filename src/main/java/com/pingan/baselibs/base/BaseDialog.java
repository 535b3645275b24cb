package com.pingan.baselibs.base;

import android.content.Intent;

/**
 * A BaseDialogFragment that hands one int value back to its listener.
 */
public abstract class BaseDialog extends BaseDialogFragment {

    /** Sends the value under key to the result listener with the given code. */
    protected void sendResult(int resultCode, String key, int value) {
        // With no listener set, the result is dropped. The value travels as an int extra under
        // key.
        if (resultListener != null) {
            resultListener.onResult(resultCode, new Intent().putExtra(key, value));
        }
    }
}
