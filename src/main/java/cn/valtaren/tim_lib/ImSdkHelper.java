/*
 * Configures and starts the Tencent IM UI kit and handles login and logout. init sets the kit
 * configs, initializes with SDK_APP_ID and then calls autoLogin, which logs in with the cached
 * account if one exists. login wraps the same kit login in an RxJava Single so callers can react
 * to the result, and logout only logs the outcome.
 */
package cn.valtaren.tim_lib;

import android.content.Context;
import android.os.Environment;

import com.dalretec.modellib.base.UserCacheManager;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.net.ApiError;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import common.util.log.Logger;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.io.File;

/**
 * 聊天 im 初始化与登录
 */

public class ImSdkHelper {

    // 腾讯云 IM 的 SDKAppID（占位值）
    public static final int SDK_APP_ID = 0;

    public static void init(Context context) {
        // Each config object is registered with the shared TUIKit configs. The general config is
        // registered again after being customized, so the customized one is what TUIKit.init
        // receives.
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        GeneralConfig generalConfig = new GeneralConfig();
        generalConfig.setShowRead(true);
        // 外部存储目录存在时开启测试环境
        if (new File(Environment.getExternalStorageDirectory() + "").exists()) {
            generalConfig.setTestEnv(true);
        }
        configs.setGeneralConfig(generalConfig);
        TUIKit.init(context, SDK_APP_ID, configs);
        // Login is tried right after initialization, so the account must already be cached when
        // init runs for it to log in.
        autoLogin();
    }

    public static void logout() {
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                Logger.error("聊天服务器登出失败, code: %s", errCode);
            }

            @Override
            public void onSuccess(Object data) {
                Logger.info("聊天服务器登出");
            }
        });
    }

    /**
     * The login starts on each subscription, not when login is called. A kit error becomes an
     * ApiError with its code and message, and success emits true.
     */
    public static Single<Boolean> login(UserAccount userAccount) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                IUIKitCallBack callBack = new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        Logger.error("im login failed, code: %s", errCode);
                        // Concatenating with an empty string turns a null errMsg into the text
                        // null.
                        emitter.onError(new ApiError(errCode, errMsg + ""));
                    }

                    @Override
                    public void onSuccess(Object data) {
                        emitter.onSuccess(true);
                    }
                };
                TUIKit.login(userAccount.userId, userAccount.userSig, callBack);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {

                    }
                });
            }
        });
    }

    /**
     * Without a cached account nothing happens. Success is not reported to anyone, and errors are
     * only logged.
     */
    public static void autoLogin() {
        UserAccount userAccount = UserCacheManager.getInstance().getAppConfig();
        if (userAccount == null) {
            return;
        }
        IUIKitCallBack callBack = new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                Logger.error("", errCode);
            }

            @Override
            public void onSuccess(Object data) {

            }
        };
        TUIKit.login(userAccount.userId, userAccount.userSig, callBack);
    }
}
