/*
 * Phone-and-password login screen. onLoginClicked checks input lengths, shows a loading dialog and
 * calls SessionHelper.login with the stored device token, then branches on the account's setInfo
 * flag. When the flag is 1, control goes to loginWithToken, which updates the profile with only
 * the device token and refreshes it. Otherwise the profile is refreshed directly and checked
 * again, and the push alias is set before the main screen opens. Back and the title click return
 * to third-party login, and the register and reset-password links start new tasks.
 */
package com.talrolio.xcliao.module.login;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.valtaren.umeng_lib.PushAliasHelper;

import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.session.SessionHelper;
import com.talrolio.xcliao.ui.login.RegisterActivity;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.ErrorMessages;
import com.dalretec.modellib.net.callback.ApiSingleObserver;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class LoginPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_click_register)
    TextView mTvClickRegister;
    @BindView(R.id.tv_click_resstpwd)
    TextView mTvtvClickResstpwd;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    private LoadingDialog2 loadingDialog;
    private String deviceToken;

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.phone_login));
        // setFlags replaces every paint flag, so anti-aliasing is turned back on in the next line.
        mTvClickRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //加下划线
        mTvClickRegister.getPaint().setAntiAlias(true);
        mTvtvClickResstpwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvtvClickResstpwd.getPaint().setAntiAlias(true);
        loadingDialog = new LoadingDialog2(this);
        // Read once here; it is an empty string when none is stored.
        deviceToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN, "");

    }

    @Override
    public void init() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void onBackPressed() {
        // Opens third-party login before the normal back handling closes this screen.
        ActivityLauncher.startTpLogin(this);
        super.onBackPressed();
    }

    public void onClickRegister(View view) {
        ActivityLauncher.startNewTask(this, RegisterActivity.class);
        // This screen closes after register opens, while the reset-password link leaves it open.
        finish();
    }

    public void onForgetPSClicked(View view) {
        ActivityLauncher.startNewTask(this, ResetPwdActivity.class);
    }

    @Override
    public void onClick(View v) {
        // Any click routed here behaves like back, so it also returns to third-party login.
        onBackPressed();
    }

    @SuppressLint("CheckResult")
    public void onLoginClicked(View view) {
        String phone = mEtPhone.getText().toString().trim();
        // Only the trimmed length is checked, so any input of 11 or more characters passes.
        if (phone.length() < 11) {
            ToastUtil2.showToast(R.string.input_correct_phone_please);
            return;
        }
        String password = mEtPassword.getText().toString();
        // Passwords are not trimmed, so six spaces meet the minimum of 6.
        if (password.length() < 6) {
            ToastUtil2.showToast(R.string.input_correct_password_please);
            return;
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
        Log.e("registerId", deviceToken);
        SessionHelper.login(phone, password, deviceToken)
                .flatMapMaybe(new Function<UserAccount, MaybeSource<UserProfile>>() {
                    @Override
                    public MaybeSource<UserProfile> apply(UserAccount account) throws Exception {
                        // A setInfo of 1 ends this chain empty, so the success consumer below
                        // never runs. loginWithToken takes over navigation, and the dialog is
                        // dismissed now.
                        if (account.getSetInfo() == 1) {
                            loginWithToken(account.getUserId());
                            loadingDialog.dismiss();
                            return Maybe.empty();
                        }
                        // Any other value refreshes the profile, and the refreshed profile's own
                        // setInfo is checked again below.
                        return ModelRepository.refreshProfile(account.getUserId()).toMaybe();
                    }
                }).subscribe(new Consumer<UserProfile>() {
            @Override
            public void accept(UserProfile userProfile) throws Exception {

                // setInfo == 1 on the profile also goes through loginWithToken; otherwise the alias is set and
                // main opens here.
                if (userProfile.getSetInfo() == 1) {
                    loginWithToken(userProfile.getUserId());
                } else {
                    PushAliasHelper.addAlias(LoginPhoneActivity.this, userProfile.getUserId());
                    ActivityLauncher.startMain(LoginPhoneActivity.this);
                }
                // Runs after either branch, so with setInfo 1 the activity can finish before
                // loginWithToken's request returns.
                finish();
                loadingDialog.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors from login or from the refresh land here, and the user stays on this
                // screen.
                ToastUtil2.showMessage(ErrorMessages.getErrorMessage(throwable));
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * The argument is a user id, used only for the refresh. The update sends empty ids, gender 0,
     * an empty avatar and the device token.
     */
    private void loginWithToken(String token) {
        ModelRepository.updateUserProfile("", "", 0, "", deviceToken, "")
                .flatMap(new Function<UserUpdateResp, SingleSource<UserProfile>>() {
                    @Override
                    public SingleSource<UserProfile> apply(UserUpdateResp updateResp) throws Exception {
                        return ModelRepository.refreshProfile(token);
                    }
                }).subscribe(new ApiSingleObserver<UserProfile>() {
            @Override
            public void onSuccess(UserProfile userProfile) {
                loadingDialog.dismiss();
                PushAliasHelper.addAlias(LoginPhoneActivity.this, userProfile.getUserId());
                ActivityLauncher.startMain(LoginPhoneActivity.this);
                finish();
            }

            @Override
            public void onError(String message) {
                // A failed update or refresh still opens the main screen but skips the push alias.
                ActivityLauncher.startMain(LoginPhoneActivity.this);
                loadingDialog.dismiss();
            }
        });
    }
}
