/*
 * Asks the user to turn on notification permission. Tapping btn_open calls
 * PermissionUtils2.requestNotifyPermission, keeps its return value as the result code and closes
 * the dialog. onDismiss then hands that code to the result listener.
 */
package com.talrolio.xcliao.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.dalretec.apppublicmodule.permission.PermissionUtils2;

/**
 * 开启通知权限提示弹框
 */

public class NotifyPermissionDialog extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.btn_open)
    Button btn_open;

    /**
     * Stays 103 unless the button has run the permission request.
     */
    private int resultCode = 103;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_notify_permission;
    }

    @Override
    protected void init() {
        btn_open.setOnClickListener(this);
    }

    /**
     * Taps outside the dialog do not close it.
     */
    @Override
    protected boolean isOutsideCancelable() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Without an attached activity the tap is ignored and the dialog stays open.
        if (getActivity() == null) {
            return;
        }
        resultCode = PermissionUtils2.requestNotifyPermission(getActivity());
        closeDialog();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (resultListener != null) resultListener.onResult(resultCode, null);
        super.onDismiss(dialog);
    }
}
