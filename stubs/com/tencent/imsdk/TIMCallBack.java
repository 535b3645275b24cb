package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's TIMCallBack: result of a profile call that returns no value.
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
