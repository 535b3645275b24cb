/*
 * Writes debug messages to Logcat under one fixed tag.
 */
package com.pingan.dmlib2;

import android.util.Log;

public class DMLog {
    private static final String TAG = "DMLog";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
