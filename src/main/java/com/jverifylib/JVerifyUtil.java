package com.jverifylib;

import android.app.Activity;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;

import java.lang.ref.WeakReference;

/**
 * The app's wrapper over JVerification's one-click login: starts it for an activity and hands the
 * result to the callback (the login token, a cancel, or phone login when one-click fails).
 */
public class JVerifyUtil {

    /** JVerification's code for a login token obtained. */
    private static final int CODE_LOGIN_SUCCESS = 6000;
    /** JVerification's code for the user closing the one-click page. */
    private static final int CODE_LOGIN_CANCEL = 6002;

    /**
     * Read when the result arrives, not when login starts, so a callback set or cleared in between
     * takes effect.
     */
    private JVerifyCallBack callBack;

    public interface JVerifyCallBack {
        void jVerifySuccess(String loginToken);

        void jVerifyCancel();

        void goPhoneLogin();
    }

    public void setCallBack(JVerifyCallBack callBack) {
        this.callBack = callBack;
    }

    public void login(WeakReference<Activity> activityRef) {
        // A cleared or finishing activity starts no login, and no callback is ever called.
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        JVerificationInterface.loginAuth(activity, true, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // A local copy, so a setCallBack(null) between the check and the call cannot leave
                // it null.
                JVerifyCallBack cb = callBack;
                if (cb == null) {
                    return;
                }
                if (code == CODE_LOGIN_SUCCESS) {
                    cb.jVerifySuccess(content);
                } else if (code == CODE_LOGIN_CANCEL) {
                    cb.jVerifyCancel();
                } else {
                    cb.goPhoneLogin();
                }
            }
        });
    }
}
