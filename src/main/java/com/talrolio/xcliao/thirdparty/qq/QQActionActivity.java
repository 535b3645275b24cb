/*
 * Runs one QQ request per launch and finishes once QQ answers. The app id comes from the "appId"
 * extra or else AppConfig.QQ_APP_ID, and the screen closes at once with a toast when QQ is not
 * installed. The request's Listener is kept in a field because QQ answers through
 * onActivityResult, where Tencent.onActivityResultData hands the answer to that listener. For a
 * login, the listener stores the openid and token on the Tencent instance before the UserInfo
 * request, which reads that token.
 */
package com.talrolio.xcliao.thirdparty.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrolio.xcliao.AppConfig;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.login.TPLoginActivity;
import com.talrolio.xcliao.thirdparty.wx.ShareInfo;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.modellib.data.model.QQUserInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ login and share, through QQ's SDK as WXActionActivity goes through WeChat's. Without a
 * "shareInfo" extra it asks QQ to sign in, reads the QQ user and returns it under
 * TPLoginActivity.EXTRA_USER_INFO; with one it shares the image to QQ (shareType 2) or QZone (3).
 */
public class QQActionActivity extends Activity {

    private Tencent tencent;
    private IUiListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = getIntent().getStringExtra("appId");
        if (TextUtils.isEmpty(appId)) {
            appId = AppConfig.QQ_APP_ID;
        }
        tencent = Tencent.createInstance(appId, getApplicationContext());
        if (!tencent.isQQInstalled(this)) {
            ToastUtil2.showToast(R.string.qq_not_installed);
            finish();
            return;
        }
        ShareInfo shareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
        if (shareInfo == null) {
            listener = new Listener(true);
            // get_simple_userinfo is the permission scope asked of QQ for this login.
            tencent.login(this, "get_simple_userinfo", listener);
        } else {
            listener = new Listener(false);
            Bundle params = new Bundle();
            // Only an image share is built; the local path in imageUrl is sent as the local image
            // url.
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, shareInfo.imageUrl);
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getString(R.string.app_name));
            // shareType 3 adds the QZone auto-open flag; any other value, including 2, shares to a
            // QQ chat.
            if (shareInfo.shareType == 3) {
                params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
            }
            tencent.shareToQQ(this, params, listener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this call QQ's answer never reaches the listener, so neither the result nor
        // finish would follow.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    /** A login's answer carries the openid and token, then the QQ user is read; a share just ends. */
    private class Listener implements IUiListener {
        private final boolean login;

        Listener(boolean login) {
            this.login = login;
        }

        @Override
        public void onComplete(Object response) {
            // A share's success carries nothing needed, so the screen closes without setting a
            // result.
            if (!login) {
                finish();
                return;
            }
            JSONObject json = (JSONObject) response;
            String openId = json.optString("openid");
            String accessToken = json.optString("access_token");
            tencent.setOpenId(openId);
            // expires_in is read as a string and passed on as setAccessToken takes it.
            tencent.setAccessToken(accessToken, json.optString("expires_in"));
            new UserInfo(QQActionActivity.this, tencent.getQQToken()).getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object info) {
                    // The user JSON is mapped onto QQUserInfo by Gson; the openid and token from
                    // the login answer are then set on it.
                    QQUserInfo userInfo = new Gson().fromJson(info.toString(), QQUserInfo.class);
                    userInfo.openId = openId;
                    userInfo.accessToken = accessToken;
                    // RESULT_OK is set only here; error and cancel paths finish with the default
                    // RESULT_CANCELED.
                    setResult(RESULT_OK, new Intent().putExtra(TPLoginActivity.EXTRA_USER_INFO, userInfo));
                    finish();
                }

                @Override
                public void onError(UiError error) {
                    // A failure to read the user is handled like a failed login: a toast, then
                    // finish.
                    Listener.this.onError(error);
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }

        @Override
        public void onError(UiError error) {
            // Share failures close silently; only a login failure shows a toast.
            if (login) {
                ToastUtil2.showToast(R.string.qq_login_failed);
            }
            finish();
        }

        @Override
        public void onCancel() {
            finish();
        }
    }
}
