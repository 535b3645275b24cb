package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng push's PushAgent. Umeng's push servers can't be had here, so registering
 * never yields a device token: register reports failure, and alias calls, which need a
 * registered device, report failure too.
 */
public class PushAgent {

    private static PushAgent instance;

    private String resourcePackageName;
    private UmengMessageHandler messageHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "push service unavailable");
        }
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        answerAlias(callBack);
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        answerAlias(callBack);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        answerAlias(callBack);
    }

    private void answerAlias(UTrack.ICallBack callBack) {
        if (callBack != null) {
            callBack.onMessage(false, "device not registered");
        }
    }

    /** Counts the app's start for push statistics; with no statistics server there is nothing to do. */
    public void onAppStart() {
    }
}
