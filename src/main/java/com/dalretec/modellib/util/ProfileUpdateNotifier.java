package com.dalretec.modellib.util;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pingan.baselibs.AppContext;

/**
 * Tells the app that the cached profile was replaced, by a local broadcast.
 */
public class ProfileUpdateNotifier {
    /**
     * Receivers register for this action with LocalBroadcastManager, so the broadcast never leaves
     * this process.
     */
    public static final String ACTION_PROFILE_UPDATED = "com.dalretec.modellib.action.PROFILE_UPDATED";

    public static void notifyUpdated() {
        Context context = AppContext.getContext();
        // Before AppContext.init has run there is no context, and the notice is dropped.
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_PROFILE_UPDATED));
        }
    }
}
