/*
 * Runs the forgot-password screen. init creates the loading dialog, the presenter and a countdown
 * tied to the send-code text, and these must exist before any click or callback. Both buttons go
 * through commit, which checks the phone before branching. Send-code asks the presenter for a
 * code, and commit validates the code and passwords before asking for a reset. The presenter
 * answers through the ResetPwdView callbacks, which close the loading dialog, start the countdown,
 * show messages or finish the screen.
 */
package com.talrolio.xcliao.module.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.widget.LoadingDialog;
import com.talrolio.xcliao.R;
import com.talrolio.xcliao.mvp.view.ResetPwdView;
import com.talrolio.xcliao.presenter.ResetPwdPresenter;
import com.talrolio.xcliao.utils.DateUtils;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil2;

public class ResetPwdActivity extends BaseActivity implements ResetPwdView {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_pwd_new)
    EditText et_pwd_new;
    @BindView(R.id.et_pwd_sure)
    EditText et_pwd_sure;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    private DateUtils codeTimer;
    private LoadingDialog loadingDialog;
    private ResetPwdPresenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this,R.string.str_requesting);
        presenter = new ResetPwdPresenter(this);
        // Built with a total of 60 000 ms, a step of 1 000 ms and the send-code view. start runs
        // after a code is sent, and onFinish runs on destroy.
        codeTimer = new DateUtils(this, 60 * 1000L, 1000L, tv_send_code);
    }

    @Override
    public void initView() {
        getTitleBar().setTitle("忘记密码");
        setBack();
    }

    @OnClick({R.id.tv_send_code, R.id.btn_commit})
    public void commit(View view) {
        String phone = et_phone.getText().toString().trim();
        // The check covers both buttons and tests only the minimum length of the trimmed text: 10
        // characters fail, while 11 or 12 pass.
        if (phone.length() < 11) {
            ToastUtil2.showToast(R.string.input_correct_phone_please);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The loading dialog is not shown on a finishing activity, but the request is sent
                // either way.
                if (!isFinishing()) {

                    loadingDialog.show();
                }
                presenter.requestCode(phone);
                break;
            case R.id.btn_commit:
                // The code is not trimmed, so only a fully empty field is refused.
                String code = et_code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil2.showToast(R.string.input_correct_verifycode_please);
                    return;
                }
                String password = et_pwd_new.getText().toString();
                // The minimum length is six characters: "12345" fails and "123456" passes. The
                // confirm field must then match it exactly.
                if (password.length() < 6) {
                    ToastUtil2.showToast( R.string.input_correct_password_please);
                    return;
                }
                if (!password.equals(et_pwd_sure.getText().toString())) {
                    ToastUtil2.showToast(R.string.input_password_not_same);
                    return;
                }
                if (!isFinishing()) {

                    loadingDialog.show();
                }
                presenter.resetPassword(phone, code, password);
                break;
        }
    }

    @Override
    public void onCodeSent() {
        // The loading dialog closes before the countdown starts. The success toast then follows.
        loadingDialog.dismiss();
        codeTimer.start();
        ToastUtil2.showToast(R.string.send_success);

    }

    @Override
    public void onTipMsg(int strId) {

    }

    @Override
    public void onTipMsg(String msg) {
        loadingDialog.dismiss();
        ToastUtil2.showToast(msg);
    }

    @Override
    public void onPasswordReset() {
        ToastUtil2.showToast(R.string.str_pwd_reset_success);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        codeTimer.onFinish();
        // Nulling after dismissal stops later use of the dialog from this activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
