/*
 * Checks that the trimmed feedback text is not empty, then sends it with the optional contact
 * while a loading dialog is shown. On success it shows a thank-you toast and closes. On failure it
 * shows the server message and keeps the typed text, so the user can submit again.
 */
package com.talrolio.xcliao.module.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.apppublicmodule.widget.LoadingDialog2;
import com.dalretec.modellib.api.RxUtils;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

/**
 * Sends the user's feedback and an optional contact to /setting/feedback.php.
 */
public class FeedbackActivity extends BaseActivity {

    private EditText etContent;
    private EditText etContact;
    private LoadingDialog2 loadingDialog;

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        setBack();
        setTitle("意见反馈");
        etContent = findViewById(R.id.et_feedback_content);
        etContact = findViewById(R.id.et_feedback_contact);
        findViewById(R.id.btn_feedback_submit).setOnClickListener(this);
        loadingDialog = new LoadingDialog2(this);
    }

    @Override
    public void init() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_feedback_submit) {
            submit();
        }
    }

    private void submit() {
        // Trimming makes whitespace-only input count as empty, so "   " becomes "" and only
        // triggers the prompt toast, with no request sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil2.showToast("请输入反馈内容");
            return;
        }
        String contact = etContact.getText().toString().trim();
        // No dialog window is opened for an activity that is already finishing.
        if (!isFinishing()) {
            loadingDialog.show();
        }
        // A blank contact is sent as null rather than as an empty string.
        RxUtils.submitFeedback(content, TextUtils.isEmpty(contact) ? null : contact)
                .subscribe(new ApiSingleObserver<SharedInstance>() {
                    @Override
                    public void onSuccess(SharedInstance data) {
                        loadingDialog.dismiss();
                        ToastUtil2.showToast("提交成功，感谢您的反馈");
                        // The screen closes only after the server accepted the feedback.
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        loadingDialog.dismiss();
                        // The inputs are left as they were, so the same text can be submitted
                        // again.
                        ToastUtil2.showToast(message);
                    }
                });
    }
}
