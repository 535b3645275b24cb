/*
 * Drives the login screen: the agreement checkbox gates every login button, and once accepted the
 * screen can log in from a third-party user-info intent, through WeChat or QQ helper activities,
 * or through one-tap phone verification via JVerifyUtil. Third-party user info can arrive on the
 * launch intent, a new intent or an activity result, and each goes through
 * loginWithThirdPartyIntent to the LoginPresenter. The presenter answers through LoginView
 * callbacks such as onThirdPartyLoginResult. That callback opens the main screen, or for an
 * incomplete profile updates it on the server and opens CompleteInfoActivity. SDK setup and
 * checkAutoLogin run on the first acceptance of the agreement, or checkAutoLogin runs from
 * initView when it was accepted before. Phone-permission state is kept in preferences and
 * resubmitted through the presenter when it changes.
 */
package com.talrolio.xcliao.module.login;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.valtaren.umeng_lib.PushAliasHelper;
import cn.valtaren.umeng_lib.UmengInitHelper;

import com.jverifylib.JVerifyUtil;
import com.luck.picture.lib.tools.DoubleUtils;
import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.dialog.AgreementTipsDialog;
import com.talrolio.xcliao.mvp.presenter.LoginPresenter;
import com.talrolio.xcliao.mvp.view.LoginView;
import com.talrolio.xcliao.thirdparty.qq.QQActionActivity;
import com.talrolio.xcliao.thirdparty.wx.WXActionActivity;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.BaseApplication;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.base.BaseDialogFragment.BaseView;
import com.pingan.baselibs.utils.PhoneUtil;
import com.pingan.baselibs.utils.ProcessUtil;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.StatusBarUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.dialog.ConfirmDialog;
import com.dalretec.apppublicmodule.permission.PermissionUtils2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.api.UserApi;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.QQUserInfo;
import com.dalretec.modellib.data.model.TPUserInfo;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.WXUserInfo;
import com.dalretec.modellib.util.AppUtil;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;

/**
 * 第三方登陆界面
 */
public class TPLoginActivity extends BaseActivity implements JVerifyUtil.JVerifyCallBack, LoginView, BaseView {
    /**
     * Shown while a login request is pending; onDestroy nulls it, which is why most uses check for
     * null first.
     */
    private LoadingDialog2 loadingDialog;
    /**
     * Logout reason from EXTRA_LOGOUT: 0 lets checkAutoLogin continue, 1001 and 1002 show a notice
     * and stop, any other value stops silently.
     */
    private int kickoutCode = 0;
    /**
     * Key of the Serializable TPUserInfo extra that loginWithThirdPartyIntent reads from the
     * launch, new or result intent.
     */
    public static final String EXTRA_USER_INFO = "userInfo";
    public static final String EXTRA_LOGOUT = "logout";

    // 权限状态
    /**
     * 并没有明确禁止权限
     */
    public static final int STATE_NORMAL = 0;
    /**
     * 获取了电话号码权限
     */
    public static final int STATE_PHONE_LOGIN = 1;
    /**
     * 禁用权限状态
     */
    public static final int STATE_DENIED = 2;


    /**
     * State computed but not yet committed; savePermissionState copies it into permissionState and
     * persists it.
     */
    private int pendingPermissionState;
    /**
     * Last committed state, loaded from preferences in checkAutoLogin and compared with the
     * pending state to decide whether to submit.
     */
    private int permissionState;
    /**
     * Result code stored by the permission callback; a value of 1 makes onResume re-check the
     * phone permission once and reset it to 0.
     */
    private int permissionDeniedCode;
    /**
     * Forces one submission in checkPhonePermission; true only on the first visit to login when
     * neither a cached account nor a cached profile exists.
     */
    private boolean needPermissionCheck;
    /**
     * Mirrors the FIRST_START preference; every login button in click is blocked while it is
     * false.
     */
    private boolean agreementChecked;
    @BindView(R.id.tv_agreement_check)
    TextView tvAgreementCheck;
    @BindView(R.id.agreement_ll)
    View agreement_ll;
    private LoginPresenter presenter;
    private String deviceToken;
    private boolean firstInLogin;
    /**
     * Keeps Umeng init to one call; initView clears it when the agreement was accepted earlier, so
     * that path skips Umeng init.
     */
    private boolean firstLaunch = true;
    private JVerifyUtil jVerifyUtil;
    /**
     * Cached account read in onThirdPartyLoginResult to supply the user id for doServerLogin.
     */
    private UserAccount loginInfo;
    /**
     * Set inside the flatMap of doServerLogin so the final observer can forward its red packet.
     */
    private UserUpdateResp userUpdateResp;
    /**
     * True when AppUtil reports the manufacturer string compared in initView; such devices get a
     * shake instead of the agreement dialog, and onResult ignores dialog results on them.
     */
    private boolean isHuawei = false;

    /**
     * Makes initSdks and checkAutoLogin run only on the first acceptance in this instance, whether
     * it comes from the checkbox or from onResult.
     */
    private boolean firstAgreementPending = true;
    /**
     * Starts the app-config request with errors ignored, then initializes the process utility,
     * JVerification with debug output off, and Bugly; reached only through a first agreement
     * acceptance.
     */
    private void initSdks() {
        UserApi.getAppConfig().subscribe(new ApiSingleObserver<AppConfig>() {
            @Override
            public void onError(String msg) {

            }
        });
        ProcessUtil.init(this);
        JVerificationInterface.init(this);
        JVerificationInterface.setDebugMode(false);
        initBugly(AppContext.getApplication());
    }

    /**
     * Marks the pending state as denied and submits it, but skips the presenter call when a denial
     * is already the committed state.
     */
    private void updatePermissionState() {
        pendingPermissionState = STATE_DENIED;
        if (permissionState == pendingPermissionState) {
            return;
        }
        presenter.submitPermissionState();
    }

    /**
     * Derives the pending state from PhoneUtil: an empty phone number gives STATE_DENIED, any
     * other value STATE_PHONE_LOGIN. It submits when a forced check is pending, or when a
     * committed denial has become phone access. For example, committed 2 with a number present
     * submits, while committed 0 with a number present submits only if forced.
     */
    private void checkPhonePermission() {
        if (TextUtils.isEmpty(PhoneUtil.getPhone(AppContext.getContext()))) {
            pendingPermissionState = STATE_DENIED;
        } else {
            pendingPermissionState = STATE_PHONE_LOGIN;
        }
        if (needPermissionCheck || (permissionState == STATE_DENIED && pendingPermissionState == STATE_PHONE_LOGIN)){
            // Cleared before submitting so the forced submission happens only once.
            needPermissionCheck = false;
            presenter.submitPermissionState();
        }
    }

    /**
     * Text and start icon both follow agreementChecked, so call this after every change to it.
     */
    private void refreshAgreementView() {
        tvAgreementCheck.setText(agreementChecked ? "已阅读并同意" : "请阅读并同意");
        tvAgreementCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(
                agreementChecked ? R.drawable.ic_agreement_p : R.drawable.ic_agreement_n,
                0,
                0, 0);
    }

    /**
     * Tries a login from the intent's user info first. Otherwise it handles kickout notices and,
     * on the first visit to login, requests phone and storage permissions. The non-intent branch
     * starts no login itself; autoLogin only feeds needPermissionCheck.
     */
    private void checkAutoLogin() {

        if (firstLaunch) {
            firstLaunch = false;
            UmengInitHelper.init(BaseApplication.getInstance());
        }
        //是否自动登录
        if (loginWithThirdPartyIntent(getIntent())) {
            //自动登录
        } else {
            //非自动登录
            UserAccount account = ModelRepository.getCachedUser();
            UserProfile userProfile = ModelRepository.getCachedProfile();
            switch (kickoutCode) {
                case 0:
                    break;
                case 1001:
                    String content = String.format(getString(R.string.kickout_content), "");
                    ConfirmDialog.show(this, getString(R.string.kickout_notify), content, getString(R.string.ok), true, null);
                    // Returning here also skips the permission request, even on a first visit.
                    return;
                case 1002:
                    ToastUtil2.show("当前登录状态已失效，请重新登录");
                    return;
                default:
                    return;
            }
            boolean autoLogin = true;
            // autoLogin stays true when either a cached account or a cached profile exists.
            if (account == null && userProfile == null) {
                autoLogin = false;
            }
            // Loaded here so the permission callbacks below compare against the stored value.
            permissionState = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.PERMISSION_STATE, STATE_NORMAL);
            needPermissionCheck = firstInLogin && !autoLogin;

            if (firstInLogin) {
                // The granted callback recomputes the state from the phone number; the result
                // callback keeps the code for onResume and marks the state denied.
                PermissionUtils2.requestWithResultCallback(this, () -> {
                    checkPhonePermission();
                }, (resultCode) -> {
                    //读取手机号码权限结果
                    permissionDeniedCode = resultCode;
                    updatePermissionState();
                }, new String[]{Manifest.permission.READ_PHONE_STATE}, com.yanzhenjie.permission.Permission.Group.STORAGE);
            }
        }
    }

    /**
     * Moves the agreement row between -10 and 10 pixels three times over 600 ms, ending back at 0,
     * as the prompt used instead of the dialog on isHuawei devices.
     */
    public void shakeAgreementTip() {
        PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX", 0, -10, 0, 10, 0, -10, 0, 10, 0, -10, 0, 10, 0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(agreement_ll, translationX).setDuration(600);
        animator.setInterpolator(new DecelerateInterpolator(1f));
        animator.start();
        ToastUtil2.show("请勾选同意再进行登录");
    }

    /**
     * Fast double taps are dropped first. The checkbox toggles and persists the agreement, and on
     * its first acceptance initializes the SDKs and runs checkAutoLogin. While unchecked, any
     * other button only prompts. WeChat and QQ open helper activities with request code 10, whose
     * result comes back through onActivityResult.
     */
    @OnClick({R.id.tv_agreement_check, R.id.tv_login_or_regist, R.id.fr_wenxin, R.id.fr_qq})
    public void click(View view) {
        if (DoubleUtils.isFastDoubleClick())
            return;
        if (view.getId() == R.id.tv_agreement_check) {
            agreementChecked = !agreementChecked;
            refreshAgreementView();
            // Unchecking persists false too, so initView shows the agreement dialog again next
            // time.
            PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.FIRST_START, agreementChecked);
            if (agreementChecked && firstAgreementPending) {
                initSdks();
                checkAutoLogin();
                firstAgreementPending = false;
            }
            return;
        }
        // 华为手机不弹窗，其他机型弹窗显示协议
        if (!agreementChecked) {
            if (isHuawei) {
                shakeAgreementTip();
            } else {
                AgreementTipsDialog dialog = new AgreementTipsDialog();
                // This activity is the dialog's result listener; acceptance arrives in onResult
                // with code 100.
                dialog.setResultListener(this).showDialog(getSupportFragmentManager(), null);
            }
            return;
        }
        switch (view.getId()) {
            case R.id.fr_wenxin:
                startActivityForResult(new Intent(this, WXActionActivity.class), 10);
                break;
            case R.id.fr_qq:
                startActivityForResult(new Intent(this, QQActionActivity.class), 10);
                break;
            case R.id.tv_login_or_regist:
                onRegisterClicked(view);
                break;
        }
    }

    @Override
    public void goPhoneLogin() {
        // Wrapped in runOnUiThread so the dialog and navigation calls run on the main thread
        // whatever thread calls this.
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ActivityLauncher.startLoginPhone(this);
            finish();
        });
    }

    @Override
    public void init() {
        // Registers this activity for JVerifyUtil results; onDestroy removes the registration.
        jVerifyUtil = new JVerifyUtil();
        jVerifyUtil.setCallBack(this);
    }

    @Override
    public void initView() {
        // Read here, before checkAutoLogin below shows the notice for it.
        kickoutCode = getIntent().getIntExtra(EXTRA_LOGOUT, 0);
        loadingDialog = new LoadingDialog2(this, R.string.str_requesting);

        this.isStatusBarTextBlack = false;
        StatusBarUtil.setStatusBarColor(this, 0);

        TextView tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        SpannableStringBuilder span = new SpannableStringBuilder();
        appendAgreementLinks(span, Color.parseColor("#333333"));
        tvAgreement.setText(span);
        // Without LinkMovementMethod, taps on the ClickableSpans would never reach their onClick.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        presenter = new LoginPresenter(this);
        // Defaults to empty and is passed to the one-tap login, the third-party login and the
        // profile update.
        deviceToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN, "");

        // Read and then cleared in preferences, so only the first creation ever sees true; this
        // instance keeps the value in the field.
        firstInLogin = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.FIRST_IN_LOGIN, true);
        if (firstInLogin) {
            PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.FIRST_IN_LOGIN, false);
        }
        agreementChecked = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.FIRST_START, false);

        isHuawei = AppUtil.getManufacturer().equals("huawei");
        // Without an earlier acceptance only the dialog shows, and nothing else starts until
        // onResult or a checkbox click; with one, checkAutoLogin runs now and skips Umeng init
        // through firstLaunch.
        if (!agreementChecked) {
            AgreementTipsDialog dialog = new AgreementTipsDialog();
            dialog.setResultListener(this).showDialog(getSupportFragmentManager(), null);
        } else {
            firstLaunch = false;
            checkAutoLogin();
        }
        refreshAgreementView();
    }

    @Override
    public void jVerifyCancel() {
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void jVerifySuccess(String loginToken) {
        presenter.jVerifyLogin(loginToken, deviceToken);
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_tplogin_layout_other;
    }

    @Override
    public void savePermissionState() {
        permissionState = pendingPermissionState;
        PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.PERMISSION_STATE, pendingPermissionState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            loginWithThirdPartyIntent(data);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the presenter, closing the dialog and removing the JVerify callback keep later
        // callbacks from reaching this destroyed activity.
        if (presenter != null) {
            presenter.detachView();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (jVerifyUtil != null) {
            jVerifyUtil.setCallBack(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loginWithThirdPartyIntent(intent);
    }

    /**
     * Uses one-tap verification when the SDK reports it available, first marking the permission
     * state denied; otherwise opens phone login and closes this screen.
     */
    public void onRegisterClicked(View view) {
        if (JVerificationInterface.checkVerifyEnable(this)) {
            updatePermissionState();
            if (!isFinishing()) {
                // The isFinishing check avoids showing a dialog on a closing window.
                loadingDialog.show();
            }
            // Passing a WeakReference keeps the SDK helper from holding the activity alive.
            jVerifyUtil.login(new WeakReference<>(this));
        } else {
            //goto 手机号注册登陆
            ActivityLauncher.startLoginPhone(this);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the single re-check requested by a stored result code of 1 from the permission
        // callback.
        if (permissionDeniedCode == 1) {
            permissionDeniedCode = 0;
            checkPhonePermission();
        }
    }

    @Override
    public void onTipMsg(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtil2.show(msg);
    }

    @Override
    public void onTipMsg(int support) {

    }

    @NonNull
    private ClickableSpan userAgreementSpan(@ColorInt int linkColor) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //用户协议
                ActivityLauncher.openBrowser(TPLoginActivity.this, "https://login-app.example/help/policy.html", null, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(linkColor);
            }
        };
    }

    @NonNull
    private ClickableSpan privacyPolicySpan(@ColorInt int linkColor) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    // Adds the package name, Base64-encoded from the platform-default bytes, as
                    // the _t query parameter; any exception is only logged.
                    String item = String.format("%s?_t=%s",
                            "https://login-app.example/help/privacy.php",
                            Base64.encodeToString(getPackageName().getBytes(), Base64.DEFAULT));

                    //隐私政策
                    ActivityLauncher.openBrowser(TPLoginActivity.this, item, null, true);
                } catch (Exception e) {
                    Log.e(TPLoginActivity.class.getName(), e.getMessage());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(linkColor);
            }
        };
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        if (resultCode==100 && !isHuawei) {
            agreementChecked = true;
            refreshAgreementView();
            PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.FIRST_START, agreementChecked);
            if (agreementChecked && firstAgreementPending) {
                initSdks();
                checkAutoLogin();
                firstAgreementPending = false;
            }
        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Appends the two document names, each wrapped in 《》 and joined by 与, with only the names
     * clickable; SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from spreading onto text appended after
     * it.
     */
    public void appendAgreementLinks(SpannableStringBuilder buffer, @ColorInt int linkColor) {
        SpannableString userAgreement = new SpannableString("用户协议");
        SpannableString privacyPolicy = new SpannableString("隐私权政策");

        userAgreement.setSpan(userAgreementSpan(linkColor), 0, userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicy.setSpan(privacyPolicySpan(linkColor), 0, privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        buffer.append("《").append(userAgreement).append("》")
                .append("与").append("《").append(privacyPolicy).append("》");
    }

    /**
     * 来自第三方的登录或者自动登录
     */
    private boolean loginWithThirdPartyIntent(Intent intent) {
        // Returns false and hides the spinner when the intent has no TPUserInfo; otherwise it
        // hands the login to the presenter and returns true.
        TPUserInfo userInfo = (TPUserInfo) intent.getSerializableExtra(EXTRA_USER_INFO);
        if (userInfo == null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            return false;
        }
        String thirdID;
        String type;
        String token;
        String name;
        String avatar;
        // The type string "wx" or "qq" tells the presenter which provider the fields came from;
        // the fields go through AppUtil.encrypt before sending, and the raw userInfo is passed
        // along as well.
        if (userInfo instanceof WXUserInfo) {
            type = "wx";

            WXUserInfo u = (WXUserInfo) userInfo;
            thirdID = u.openId;
            token = u.accessToken;
            name = u.nickname;
            avatar = u.avatar;

            thirdID = AppUtil.encrypt(thirdID);
            token = AppUtil.encrypt(token);
            name = AppUtil.encrypt(name);
            avatar = AppUtil.encrypt(avatar);
        } else {
            type = "qq";

            QQUserInfo u = (QQUserInfo) userInfo;
            thirdID = u.openId;
            token = u.accessToken;
            name = u.nickname;
            avatar = u.figureUrlQq2;

            thirdID = AppUtil.encrypt(thirdID);
            token = AppUtil.encrypt(token);
            name = AppUtil.encrypt(name);
        }

        presenter.thirdPartyLogin(userInfo, type, thirdID, token, name, 0, avatar, deviceToken);
        return true;
    }

    @Override
    public void onThirdPartyLoginResult(int loginType, TPUserInfo userInfo) {
        loadingDialog.dismiss();
        // Login type 1 means the third-party login succeeded but the profile still has to be
        // filled in. The nickname and avatar from the provider are sent to the server, and then
        // the user picks a gender on CompleteInfoActivity, which opens the main screen.
        if (loginType == 1) {
            //进入第三方登录 成功,但在该应用中详情未填写
            String avatar = null;
            String nickname = null;
            if (userInfo != null) {
                if (userInfo instanceof WXUserInfo) {
                    WXUserInfo u = (WXUserInfo) userInfo;
                    nickname = u.nickname;
                    avatar = u.avatar;
                } else if (userInfo instanceof QQUserInfo) {
                    QQUserInfo u = (QQUserInfo) userInfo;
                    nickname = u.nickname;
                    avatar = u.figureUrlQq2;
                }
            }
            // The user id comes from the account cached by the login just reported.
            loginInfo = ModelRepository.getCachedUser();
            doServerLogin(nickname, loginInfo.getUserId(), 0, avatar, userInfo);
        } else {
            UserProfile userProfile = ModelRepository.getCachedProfile();
            if (userProfile != null) {
                PushAliasHelper.addAlias(this, userProfile.getUserId());
            }
            //进入第三方登录 成功,在该应用中详情已填写,进入下一个界面
            ActivityLauncher.startMain(this);
            finish();
        }
    }

    /**
     * Chains a profile update and a profile refresh: flatMap stores the update response and then
     * calls refreshProfile(userId), and only the refreshed profile reaches the observer. Success
     * registers the push alias and opens CompleteInfoActivity with the provider info and any red
     * packet. An error opens the main screen instead.
     */
    private void doServerLogin(String nickname, String userId, int perfectInfo, String userAvatar, TPUserInfo userInfo) {
        ModelRepository.updateUserProfile(nickname, "", perfectInfo, userAvatar, deviceToken, "")
                .flatMap(new Function<UserUpdateResp, SingleSource<UserProfile>>() {
                    @Override
                    public SingleSource<UserProfile> apply(UserUpdateResp resp) throws Exception {
                        userUpdateResp = resp;
                        return ModelRepository.refreshProfile(userId);
                    }
                })
                .subscribe(new ApiSingleObserver<UserProfile>() {
                    @Override
                    public void onSuccess(UserProfile userProfile) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        cn.valtaren.umeng_lib.PushAliasHelper.addAlias(TPLoginActivity.this, userProfile.getUserId());
                        // The red packet, when the update response carried one, shows on the next
                        // screen, as this one closes.
                        startActivity(new Intent(TPLoginActivity.this, CompleteInfoActivity.class)
                                .putExtra(CompleteInfoActivity.EXTRA_USER_INFO, userInfo)
                                .putExtra(RedPacketDialog.PACKET_KEY, userUpdateResp != null ? userUpdateResp.redPacket : null));
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ActivityLauncher.startMain(TPLoginActivity.this);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 初始化腾讯Bugly
     */
    private static void initBugly(Application context) {
        final String bugly = "YOUR_BUGLY_APP_ID";

        String packageName = context.getPackageName();

        // 获取当前进程名
        String processName = ProcessUtil.getProcessName(android.os.Process.myPid());

        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads are enabled only in the process whose name equals the package name, or when the
        // process name cannot be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // 初始化Bugly
        CrashReport.initCrashReport(context, bugly, false, strategy);
    }
}
