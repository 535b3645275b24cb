package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * Stand-in for JVerification's JVerificationInterface (JiGuang's one-click phone-number login).
 * The carrier's verification can't be had here: one-click verification is never available, and a
 * login attempt fails.
 */
public class JVerificationInterface {

    /** The code a failed one-click login reports. */
    public static final int CODE_LOGIN_FAILED = 6001;

    private static boolean initialized;
    private static boolean debugMode;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean checkVerifyEnable(Context context) {
        // This is always false, unlike the SDK, which checks the current network.
        return false;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        if (listener != null) {
            listener.onResult(CODE_LOGIN_FAILED, initialized
                    ? "one-click verification is not available" : "sdk not initialized", null);
        }
    }
}
