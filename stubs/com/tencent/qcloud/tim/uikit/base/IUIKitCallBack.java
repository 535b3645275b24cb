package com.tencent.qcloud.tim.uikit.base;

/**
 * Stand-in for TUIKit's IUIKitCallBack: the result of a TUIKit call (login, send, camera...).
 */
public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
