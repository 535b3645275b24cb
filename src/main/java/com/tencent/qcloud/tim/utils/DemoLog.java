/*
 * Wraps QLog so every tag gets a fixed demo prefix, which keeps these entries separate in the
 * logs; messages pass through unchanged.
 */
package com.tencent.qcloud.tim.utils;

import com.tencent.imsdk.log.QLog;

public class DemoLog extends QLog{
    private static final String PRE = "TUIKitDemo-";

    public static void d(String tag, String message) {
        QLog.d(mixTag(tag), message);
    }

    public static void e(String tag, String message) {
        QLog.e(mixTag(tag), message);
    }

    public static void i(String tag, String message) {
        QLog.i(mixTag(tag), message);
    }

    /**
     * For example, "Chat" becomes "TUIKitDemo-Chat", and a null tag becomes "TUIKitDemo-null"
     * through string concatenation.
     */
    private static String mixTag(String tag) {
        return PRE + tag;
    }

    public static void v(String tag, String message) {
        QLog.v(mixTag(tag), message);
    }

    public static void w(String tag, String message) {
        QLog.w(mixTag(tag), message);
    }

}
