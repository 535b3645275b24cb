package com.tencent.qcloud.tim.uikit.config;

/**
 * Stand-in for TUIKit's GeneralConfig: general switches, and the id and signature of the user
 * that TUIKit.login signed in.
 */
public class GeneralConfig {
    private boolean showRead;
    private boolean testEnv;
    private String userId;
    private String userSig;

    public boolean isShowRead() {
        return showRead;
    }

    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }

    public boolean isTestEnv() {
        return testEnv;
    }

    public void setTestEnv(boolean testEnv) {
        this.testEnv = testEnv;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
