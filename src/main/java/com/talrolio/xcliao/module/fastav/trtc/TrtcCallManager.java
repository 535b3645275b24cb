package com.talrolio.xcliao.module.fastav.trtc;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.pingan.baselibs.base.BaseDialogFragment;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.dialog.FastPermissionDialog;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;

/**
 * Entry of the quick-match (速配) video call that the app router hands out.
 */
public class TrtcCallManager {

    private static TrtcCallManager instance;

    private TrtcCallManager() {
    }

    public static TrtcCallManager getInstance() {
        if (instance == null) {
            // Created on first use and then shared.
            instance = new TrtcCallManager();
        }
        return instance;
    }

    /**
     * Opens the quick-match screen, where the user picks a price and is matched into a video call.
     * The match needs the camera and the microphone (its start button checks them): without them
     * FastPermissionDialog asks for them first, and the screen opens once the dialog is closed.
     */
    public void startCall(final Context context) {
        // The dialog needs a FragmentActivity; from any other context the screen opens without
        // asking.
        if (!PermissionUtils.checkPermission(context, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                && context instanceof FragmentActivity) {
            new FastPermissionDialog().setResultListener(new BaseDialogFragment.BaseView() {
                @Override
                public void onResult(int requestCode, Intent data) {
                    // Opens the screen whatever the dialog's result; neither requestCode nor data
                    // is read.
                    ActivityLauncher.startFastVideo(context, null, null);
                }
            }).showDialog(((FragmentActivity) context).getSupportFragmentManager(), null);
            return;
        }
        ActivityLauncher.startFastVideo(context, null, null);
    }
}
