package com.pingan.baselibs.utils;

import android.content.Context;

/**
 * Device facts for the start screen; the process name comes from ProcessUtil.
 */
public class DeviceUtil {

    /**
     * Call before getProcessName so that it can ask the ActivityManager first.
     */
    public static void init(Context context) {
        ProcessUtil.init(context);
    }

    public static String getProcessName(int pid) {
        return ProcessUtil.getProcessName(pid);
    }
}
