/*
 * Launch screen that waits two seconds and then picks the next screen from cached login data. On
 * each resume it requests the app config, sets up SDKs when the first-start flag is set, and
 * starts the countdown. When the countdown ends, the cached profile and account decide between
 * refreshing the profile before the main screen, opening the main screen directly, or opening
 * login. Every route except an ongoing call finishes this activity.
 */
package com.talrolio.xcliao.module;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Process;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.valtaren.tim_lib.avchat.AvCallManager;
import cn.valtaren.umeng_lib.PushAliasHelper;

import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.utils.DeviceUtil;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.StatusBarUtil;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.api.UserApi;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class StartActivity extends AppCompatActivity {
    /**
     * Two-second countdown with one-second ticks; only onFinish does work, so the ticks are
     * ignored.
     */
    CountDownTimer timer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            UserAccount userAccount = ModelRepository.getCachedUser();
            UserProfile profile = ModelRepository.getCachedProfile();
            // Routing example: a cached profile with setInfo 1 refreshes first; a profile with any
            // other value goes to main if an account is cached, else to login. With no profile,
            // only an account whose setInfo is 1 avoids the login screen.
            if (profile != null) {
                if (profile.getSetInfo() == 1) {
                    updateAndEnterMain();
                } else {
                    if (userAccount != null) {
                        enterMain();
                    } else {
                        goLogin();
                    }
                }
            } else {
                if (userAccount != null && userAccount.getSetInfo() == 1) {
                    updateAndEnterMain();
                } else {
                    goLogin();
                }
            }

        }
    };

    /**
     * Uploads the device token, refreshes the cached profile and opens the main screen.
     */

    private void updateAndEnterMain() {
        // Device token from preferences, empty when none was saved; it is sent with the profile
        // update below.
        String token = PropertiesUtil.getInstance()
                .getString(PropertiesUtil.SpKey.DEVICE_TOKEN, "");

        UserProfile cachedProfile = ModelRepository.getCachedProfile();
        // The only caller reaches this when the profile is non-null or the account has setInfo 1,
        // and the latter path can still find no profile; then the main screen opens directly.
        if (cachedProfile == null) {
            enterMain();
            return;
        }
        // Sends the cached nickname and avatar with the token, and only after that update succeeds
        // fetches the profile again by user id, so onSuccess receives the refreshed profile.
        ModelRepository.updateUserProfile(cachedProfile.getNickName(), "", 0, cachedProfile.getAvatar(), token,
                "")
                .flatMap(new Function<UserUpdateResp, SingleSource<UserProfile>>() {
                    @Override
                    public SingleSource<UserProfile> apply(UserUpdateResp userUpdateResp) throws Exception {
                        return ModelRepository.refreshProfile(cachedProfile.getUserId());
                    }
                })
                .subscribe(new ApiSingleObserver<UserProfile>() {
                    @Override
                    public void onSuccess(UserProfile userProfile) {
                        // Registers the user id as the push alias before leaving.
                        PushAliasHelper.addAlias(StartActivity.this, userProfile.getUserId());
                        ActivityLauncher.startMain(StartActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On failure the main screen still opens and this activity is finished.
                        ActivityLauncher.startMain(StartActivity.this);
                        finish();
                    }
                });
    }

    private void initSdks() {
        DeviceUtil.init(this);
        JVerificationInterface.init(this);
        JVerificationInterface.setDebugMode(false);
        initCrashReport(AppContext.getInstance());
    }

    private void goLogin() {
        ActivityLauncher.startTpLogin(StartActivity.this);
        finish();
    }


    private void enterMain() {
        // While a call screen is showing, this activity stays open and the main screen is not
        // started.
        if(AvCallManager.getInstance().isInCallScreen()){
            return;
        }
        ActivityLauncher.startMain(StartActivity.this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task, it closes before any layout is set.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.activity_start);
        // The brand check ignores case; the hook does nothing in this class unless overridden.
        if (Build.BRAND.toLowerCase().contains("oppo")) {
            onOppoDevice();
        }

    }

    protected void onOppoDevice() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Errors from the config request are ignored, so startup goes on regardless of its result.
        UserApi.getAppConfig().subscribe(new ApiSingleObserver<AppConfig>() {
            @Override
            public void onError(String errorMsg) {

            }
        });

        // SDKs are set up only when the first-start flag is stored as true; a missing flag counts
        // as false.
        if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.FIRST_START, false)) {
            initSdks();
        }
        // Runs on every resume, so coming back to this screen starts the countdown again.
        timer.start();
    }

    private static void initCrashReport(Application application) {
        Context context = application;
        String packageName = context.getPackageName();
        String processName = DeviceUtil.getProcessName(Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports are uploaded only from the process whose name equals the package name, or
        // when the process name cannot be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false , strategy);
    }
}
