package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's IUiListener: the outcome of a login, share or user-info request.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
