package com.dalretec.rabbitapp.dialog;

import android.content.Intent;
import android.view.View;

import com.talrolio.xcliao.R;
import com.talrolio.xcliao.module.login.CompleteInfoActivity;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.DensityUtil;

/**
 * Asks a user whose profile is incomplete to complete it before a call or an edit: "去完善" opens
 * the screen that finishes it (the gender), "取消" closes the dialog.
 */
public class CompleteinfoDialog extends BaseDialogFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_complete_info;
    }

    @Override
    protected int getDialogWidth() {
        // Screen width less 70dp, which leaves 35dp on each side of the centred dialog.
        return DensityUtil.screenWidth - DensityUtil.dpToPx(70.0F);
    }

    @Override
    protected void init() {
        View root = getView();
        if (root == null) {
            return;
        }
        root.findViewById(R.id.btn_complete).setOnClickListener(this);
        root.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without an activity the dialog still closes, but nothing is opened.
        if (v.getId() == R.id.btn_complete && getActivity() != null) {
            startActivity(new Intent(getActivity(), CompleteInfoActivity.class));
        }
        // Both buttons close the dialog. Allowing state loss keeps a tap after the activity saved
        // its state from throwing.
        dismissAllowingStateLoss();
    }
}
