/*
 * Offers an app update described by an AppUpdate passed to setUpdateInfo, which also decides
 * whether the update is forced. init fills the title, text and button label, and hides the dismiss
 * choice when the update is forced. Tapping the option starts a DownLoadUtil download with this
 * dialog as its progress listener. An optional update then shows a toast and closes; a forced one
 * opens a horizontal ProgressDialog that onProgress advances until it reaches 100. Every dismissal
 * reports 104 to the result listener.
 */
package com.talrolio.xcliao.dialog;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.download.DownFileService;
import com.talrolio.xcliao.download.utils.DownLoadUtil;
import com.pingan.baselibs.AppContext;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.ToastUtil2;
import com.dalretec.modellib.data.model.AppUpdate;

/**
 * 控制更新提示 Dialog
 */

public class UpdateApkDialog extends BaseDialogFragment implements DownFileService.DownloadProgressListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_option)
    TextView tv_option;

    private ProgressDialog progressDialog;
    private AppUpdate updateInfo;
    /**
     * True when getUpgrade() returns 2; the dialog then cannot be cancelled and shows no dismiss
     * button or divider.
     */
    private boolean forceUpdate = false;

    private String latestVersion = "1.0.0";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_layout;
    }

    @Override
    protected void init() {
        // Without update info the views keep their inflated texts.
        if (updateInfo == null) {
            return;
        }

        tvTitle.setText(updateInfo.getTitle());
        tvContent.setText(updateInfo.getDescription());
        // An empty button text keeps the layout's default label.
        if (!TextUtils.isEmpty(updateInfo.getButton()))
            tv_option.setText(updateInfo.getButton());

        latestVersion = updateInfo.getVersion();

        tvDismiss.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        divider.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_dismiss, R.id.tv_option})
    public void onClick(View view) {
        // Neither button does anything until setUpdateInfo has run.
        if (updateInfo == null) return;
        switch (view.getId()) {
            case R.id.tv_dismiss:
                UpdateApkDialog.this.closeDialog();
                break;
            case R.id.tv_option:
                // setProgressListener returns the util, so the download starts with this dialog
                // already registered for progress.
                DownLoadUtil.instance.setProgressListener(UpdateApkDialog.this).startDownload(AppContext.getContext(), updateInfo.getDownload());

                if (!forceUpdate) {
                    ToastUtil2.show("正在下载中...");
                    UpdateApkDialog.this.closeDialog();
                } else {
                    // In forced mode this dialog is not closed, so it stays under the progress
                    // view.
                    showProgressDialog(updateInfo.getTitle(), updateInfo.getDescription());
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (resultListener != null) resultListener.onResult(104, null);
        super.onDismiss(dialog);
    }

    public UpdateApkDialog setUpdateInfo(AppUpdate updateInfo) {
        this.updateInfo = updateInfo;
        // The same flag is passed, inverted, to setDialogCancelable, so a forced update makes the
        // dialog non-cancelable.
        forceUpdate = updateInfo.getUpgrade() == 2;

        setDialogCancelable(!forceUpdate);
        return UpdateApkDialog.this;
    }

    private void showProgressDialog(String title, String content) {
        // Not cancelable, so it closes only when onProgress reaches 100 or when the back key is
        // handled by keyListener.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(content);
        progressDialog.setTitle(title);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.setOnKeyListener(keyListener);
        progressDialog.show();
    }

    @Override
    public void onProgress(int progress) {
        if (progressDialog != null) {
            // The max is 100, so progress is read as a percentage: a value of 45 fills 45 percent
            // of the bar.
            progressDialog.setMax(100);
            progressDialog.setProgress(progress);

            if (progress == 100) progressDialog.dismiss();
        }
    }

    private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Because the ProgressDialog is not cancelable, back is handled here by dismissing it
            // on key down; returning false leaves the event unconsumed.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                progressDialog.dismiss();
            }
            return false;
        }
    };
}
