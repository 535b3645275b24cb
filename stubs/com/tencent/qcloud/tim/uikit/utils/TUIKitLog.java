package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.imsdk.log.QLog;

/**
 * Stand-in for TUIKit's TUIKitLog: TUIKit's log, through the IM SDK's QLog.
 */
public class TUIKitLog {
    private static final String PRE = "TUIKit-";

    public static void v(String tag, String msg) {
        QLog.v(PRE + tag, msg);
    }

    public static void d(String tag, String msg) {
        QLog.d(PRE + tag, msg);
    }

    public static void i(String tag, String msg) {
        QLog.i(PRE + tag, msg);
    }

    public static void w(String tag, String msg) {
        QLog.w(PRE + tag, msg);
    }

    public static void e(String tag, String msg) {
        QLog.e(PRE + tag, msg);
    }
}
