/*
 * Lets the user edit a personal signature and save it to the server. init fills the field from the
 * cached profile and registers the activity as the field's TextWatcher, so afterTextChanged keeps
 * the remaining-character counter current. Tapping the right title text calls submitSignature,
 * which sends the text through ModelRepository.updateSignText behind a loading dialog; success
 * finishes the screen and failure leaves it open.
 */
package com.talrolio.xcliao.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.utils.StringUtils;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.callback.ApiSingleObserver;

public class SignatureActivity extends BaseActivity implements TextWatcher {
    /**
     * Created in init; submitSignature and both callbacks assume init has already run.
     */
    private LoadingDialog2 loadingDialog;
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Whitespace-only input is rejected, but the untrimmed text is sent, so "  hi " is saved with
     * its spaces.
     */
    private void submitSignature() {
        String obj = this.etSignature.getText().toString();
        if (TextUtils.isEmpty(obj.trim())) {
            ToastUtil2.showToast(R.string.input_correct_signature_please);
            return;
        }
        // The dialog is not shown once the activity is finishing, but both callbacks still call
        // dismiss.
        if (!isFinishing()) {
            this.loadingDialog.show();
        }
        ModelRepository.updateSignText(obj).subscribe(new ApiSingleObserver<UserUpdateResp>() {
            @Override
            public void onSuccess(UserUpdateResp userUpdateResp) {
                ToastUtil2.showToast(R.string.update_success);
                SignatureActivity.this.loadingDialog.dismiss();
                SignatureActivity.this.finish();
            }

            @Override
            public void onError(String str) {
                ToastUtil2.showToast(R.string.update_failed);
                SignatureActivity.this.loadingDialog.dismiss();
            }
        });
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_signature;
    }

    @Override
    public void init() {
        this.loadingDialog = new LoadingDialog2(this);
        setBack();
        setTitle(R.string.personal_signature);
        setTitleRightText(getString(R.string.save), R.color.pink);
        // Registered before setText below, so the pre-filled signature also triggers
        // afterTextChanged and sets the counter.
        this.etSignature.addTextChangedListener(this);
        UserProfile userProfile = ModelRepository.getCachedProfile();
        // With no cached profile the field stays empty and the counter keeps whatever the layout
        // set.
        if (userProfile == null) {
            return;
        }
        this.etSignature.setText(userProfile.getSignText());
    }

    @Override
    public void initView() {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public void onClick(View view) {
        // The base handling runs first; only the right title text triggers a submit.
        super.onClick(view);
        if (view.getId() == R.id.tv_title_right) {
            submitSignature();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String obj = editable.toString();
        // Shows how many of the 30 allowed characters remain
        if (StringUtils.isEmpty(obj)) {
            // Empty text shows the full allowance of 30.
            this.tvNum.setText(String.format("%s", 30));
            return;
        }
        // The count is 30 minus the raw length, so 12 characters shows 18.
        this.tvNum.setText(String.format("%s", Integer.valueOf(30 - obj.length())));
    }
}
