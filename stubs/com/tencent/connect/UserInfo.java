package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Stand-in for the QQ open SDK's UserInfo: asks QQ's server for the logged-in user's profile. That
 * server can't be reached from here, so the request fails; without a login it fails at once too.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token == null || token.getOpenId() == null || token.getAccessToken() == null) {
            listener.onError(new UiError(-1, "not logged in", null));
        } else {
            listener.onError(new UiError(-2, "QQ server unreachable", null));
        }
    }
}
