/*
 * Looks the pid up among the running app processes when init has stored the application context.
 * When there is no context or no entry matches, it reads the process's command line from /proc.
 */
package com.pingan.baselibs.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/**
 * The name of a process of this app, from the ActivityManager (after init) or /proc.
 */
public class ProcessUtil {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getProcessName(int pid) {
        if (appContext != null) {
            ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        // cmdline holds NUL-separated arguments, so the name is the bytes before the first NUL.
        // Only the first 256 bytes are read.
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            // An empty file, or a read that returns -1, leaves end at 0, and the result is null.
            return end > 0 ? new String(buffer, 0, end, StandardCharsets.UTF_8).trim() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
