/*
 * Asks the user to grant permissions. Tapping the open button requests all of them through
 * PermissionUtils2 and closes the dialog at once, without waiting for the outcome. Every
 * dismissal, whether from that button or any other cause, reports result code 103 to
 * resultListener before the base class handles it.
 */
package com.talrolio.xcliao.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.dalretec.apppublicmodule.permission.PermissionUtils2;

public class FastPermissionDialog extends BaseDialogFragment implements View.OnClickListener {

    public FastPermissionDialog() {
    }

    @BindView(R.id.btn_open)
    Button btn_open;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fast_permission;
    }


    @Override
    protected void init() {
        btn_open.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The success callback is empty, so the permission result does not change anything in this
        // dialog.
        PermissionUtils2.requestAllPermissions(getActivity(), new PermissionUtils2.SuccessCallback() {
            @Override
            public void onRequestSuccess() {
            }
        });
        dismissDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (resultListener != null) {
            resultListener.onResult(103, null);
        }
        super.onDismiss(dialog);
    }

    @Override
    protected int getDialogWidth() {
        // Keeps the base class's width unchanged.
        return super.getDialogWidth();
    }


    @Override
    protected boolean isOutsideCancelable() {
        return false;
    }


}
