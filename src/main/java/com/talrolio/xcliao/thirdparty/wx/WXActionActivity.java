/*
 * Each launch is either a new request to WeChat or WeChat's answer coming back. onCreate first
 * lets the API handle the intent; only when it is not an answer does it check for the WeChat app,
 * register the app id and send a login or share request. Answers reaching an existing instance
 * arrive in onNewIntent. A successful login answer carries a code that onResp exchanges for a
 * token and openid, then for the user info, on the io scheduler. The user is returned as the
 * result on the main thread.
 */
package com.talrolio.xcliao.thirdparty.wx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.talrolio.xcliao.AppConfig;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.login.TPLoginActivity;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.modellib.data.model.WXUserInfo;
import com.dalretec.modellib.data.model.WxAuthToken;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.SysApi;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * WeChat login and share. Without a "shareInfo" extra it asks WeChat to sign in and returns the
 * WeChat user under TPLoginActivity.EXTRA_USER_INFO; with one it shares the image. WeChat answers
 * here (the manifest's .wxapi.WXEntryActivity points at this screen).
 */
public class WXActionActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Kept in a field because onResp needs the app id again for the token exchange.
     */
    private String appId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra("appId");
        if (TextUtils.isEmpty(appId)) {
            appId = AppConfig.WX_APP_ID;
        }
        // The third argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, appId, true);
        // An answer from WeChat starts this screen again with WeChat's extras.
        if (api.handleIntent(getIntent(), this)) {
            return;
        }
        if (!api.isWXAppInstalled()) {
            ToastUtil2.showToast(R.string.wx_not_installed);
            finish();
            return;
        }
        // The app id is registered before any sendReq below.
        api.registerApp(appId);
        ShareInfo shareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
        if (shareInfo == null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is echoed back in WeChat's answer; here it is the package name.
            req.state = getPackageName();
            api.sendReq(req);
        } else {
            share(shareInfo);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest answer from WeChat.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    private void share(ShareInfo shareInfo) {
        // imageUrl is decoded as a local file path; a missing or unreadable file ends the screen
        // without sharing.
        Bitmap bitmap = BitmapFactory.decodeFile(shareInfo.imageUrl);
        if (bitmap == null) {
            finish();
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id of the request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // shareType 1 posts to moments; every other value, including 0, goes to a chat.
        req.scene = shareInfo.shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        // The screen closes right after sending; if WeChat's share answer later starts it again,
        // onResp sees a non-login response and finishes.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A failure, a cancel, or any response that is not a login answer, such as a share's, just
        // closes the screen with no result.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK || !(baseResp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        String code = ((SendAuth.Resp) baseResp).code;
        final SysApi sysApi = ApiGenerator.createService(SysApi.class);
        // The app id, the app secret and the login code are exchanged for a token with the grant
        // type authorization_code.
        sysApi.fetchWxAccessToken(appId, AppConfig.WX_APP_SECRET, code, "authorization_code")
                .flatMap(new Function<WxAuthToken, SingleSource<WXUserInfo>>() {
                    @Override
                    public SingleSource<WXUserInfo> apply(WxAuthToken token) throws Exception {
                        return sysApi.getWxUserInfo(token.accessToken, token.openId)
                                .map(userInfo -> {
                                    // The access token is copied onto the user so the login result
                                    // carries it alongside the user info.
                                    userInfo.accessToken = token.accessToken;
                                    return userInfo;
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    Intent data = new Intent();
                    data.putExtra(TPLoginActivity.EXTRA_USER_INFO, userInfo);
                    setResult(RESULT_OK, data);
                    finish();
                }, throwable -> {
                    // A failure at either step ends the same way: a toast, then finish with no
                    // result set.
                    ToastUtil2.showToast(R.string.wx_login_failed);
                    finish();
                });
    }
}
