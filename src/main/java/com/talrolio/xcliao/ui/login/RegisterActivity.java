/*
 * Registers a phone account in two steps: first an SMS code is requested for the phone, then
 * phone, code and password are sent with the stored device token. A successful registration is
 * chained to a profile refresh for the new user id. Only when both succeed is a push alias set for
 * that id and the main screen started. One shared loading dialog wraps each request, and a
 * 60-second countdown locks the send-code view after a code has been sent.
 */
package com.talrolio.xcliao.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.valtaren.umeng_lib.PushAliasHelper;

import com.talrolio.xcliao.ActivityLauncher;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.session.SessionHelper;
import com.talrolio.xcliao.utils.DateUtils;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Registers with phone, SMS code and password, then enters the main screen logged in.
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Verify code type asked for when registering.
     */
    public static final int CODE_TYPE_REGISTER = ModelRepository.ResultCodes.VALUE_ONE;

    private EditText et_phone;
    private EditText et_code;
    private EditText et_password;
    private TextView tv_send_code;
    private DateUtils codeTimer;
    private LoadingDialog2 loadingDialog;
    /**
     * Read in init from preferences, empty when unset, and passed unchanged to registration.
     */
    private String deviceToken;

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void init() {
        deviceToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN, "");
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.register));
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        et_password = findViewById(R.id.et_password);
        tv_send_code = findViewById(R.id.tv_send_code);
        tv_send_code.setOnClickListener(this::onFormClicked);
        findViewById(R.id.btn_register).setOnClickListener(this::onFormClicked);
        loadingDialog = new LoadingDialog2(this);
        // Counts 60 seconds in 1-second ticks; while it runs, DateUtils disables the send-code
        // view and shows the seconds left, so no new code can be requested until it ends.
        codeTimer = new DateUtils(this, 60 * 1000L, 1000L, tv_send_code);
    }

    private void onFormClicked(View view) {
        String phone = et_phone.getText().toString().trim();
        // Checked first for both buttons; only the length is tested, so any 11 or more characters
        // pass.
        if (phone.length() < 11) {
            ToastUtil2.showToast(R.string.input_correct_phone_please);
            return;
        }
        // Sending a code needs only the phone; the code and password are checked only for
        // registering.
        if (view.getId() == R.id.tv_send_code) {
            sendCode(phone);
            return;
        }
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil2.showToast(R.string.input_correct_verifycode_please);
            return;
        }
        String password = et_password.getText().toString();
        // The password is not trimmed, so spaces count toward the 6-character minimum.
        if (password.length() < 6) {
            ToastUtil2.showToast(R.string.input_correct_password_please);
            return;
        }
        register(phone, code, password);
    }

    private void sendCode(String phone) {
        loadingDialog.show();
        ModelRepository.requestVerifyCode(CODE_TYPE_REGISTER, phone).subscribe(new ApiSingleObserver<SharedInstance>() {
            @Override
            public void onSuccess(SharedInstance data) {
                loadingDialog.dismiss();
                // The countdown starts only after the server accepts the request; a failed request
                // leaves the view clickable.
                codeTimer.start();
                ToastUtil2.showToast(R.string.send_success);
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                ToastUtil2.showToast(message);
            }
        });
    }

    private void register(String phone, String code, String password) {
        loadingDialog.show();
        SessionHelper.register(phone, code, password, deviceToken)
                .flatMap(new Function<UserAccount, SingleSource<UserProfile>>() {
                    @Override
                    public SingleSource<UserProfile> apply(UserAccount account) throws Exception {
                        // Runs only if registration succeeds; a failure here, like a registration
                        // failure, ends in onError with the dialog closed.
                        return ModelRepository.refreshProfile(account.getUserId());
                    }
                })
                .subscribe(new ApiSingleObserver<UserProfile>() {
                    @Override
                    public void onSuccess(UserProfile userProfile) {
                        loadingDialog.dismiss();
                        // The push alias is the user id from the refreshed profile.
                        PushAliasHelper.addAlias(RegisterActivity.this, userProfile.getUserId());
                        ActivityLauncher.startMain(RegisterActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        loadingDialog.dismiss();
                        ToastUtil2.showToast(message);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back always opens the phone login screen before this page closes.
        ActivityLauncher.startLoginPhone(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that comes before initView has set these fields;
        // cancelling stops the countdown so none of its callbacks run after destroy.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
