package com.talrolio.xcliao.module.fastav.trtc;

import android.content.Context;

import com.talrolio.xcliao.ActivityLauncher;

/**
 * Entry of the quick-match (速配) video call that the app router hands out.
 */
public class TrtcCallManager {

    private static TrtcCallManager instance;

    private TrtcCallManager() {
    }

    public static TrtcCallManager getInstance() {
        if (instance == null) {
            instance = new TrtcCallManager();
        }
        return instance;
    }

    /**
     * Opens the quick-match screen, where the user picks a price and is matched into a video call.
     */
    public void startCall(Context context) {
        ActivityLauncher.startFastVideo(context, null, null);
    }
}
