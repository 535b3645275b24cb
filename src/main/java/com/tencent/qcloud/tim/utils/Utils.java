/*
 * Checks the runtime permissions for storage read and write, camera, microphone and phone state,
 * and requests any missing ones in one batch. It returns true when nothing is missing, or on
 * devices below API 23. It returns false right after sending a request, so the caller must read
 * the outcome in onRequestPermissionsResult, matched by REQ_PERMISSION_CODE.
 */
package com.tencent.qcloud.tim.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    private static final String TAG = "Utils";

    public static boolean checkPermission(Activity activity) {
        // Below API 23, permissions are granted at install time, so there is nothing to check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        //up to api 23 ,we should ask for permission
        List<String> permissions = new ArrayList<>();
        // Checks use the application context from TUIKit, while the request itself is made through
        // the given activity.
        int result = ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int result2 = ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.CAMERA);
        if (result2 != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.CAMERA);

        int result3 = ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.RECORD_AUDIO);
        if (result3 != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.RECORD_AUDIO);

        int result4 = ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_PHONE_STATE);
        if (result4 != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.READ_PHONE_STATE);

        int result5 = ContextCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result5 != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        if (!(permissions.size() == 0)) {
            // toArray sizes the result to the list: with three missing permissions, the one-slot
            // array is replaced by a new array of three.
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[1]), REQ_PERMISSION_CODE);
            return false;
        }

        return true;
    }

    /**
     * Equals 256; callers compare it with the request code they receive in the permission result
     * callback.
     */
    public static final int REQ_PERMISSION_CODE = 0x100;
}
