/*
 * Shows a bottom-anchored dialog that spans the full screen width. Tapping its album row sends
 * ALBUM_TYPE to the result listener and then closes the dialog. Its cancel row closes the dialog
 * without sending any result.
 */
package com.talrolio.xcliao.dialog;

import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.DensityUtil;

/**
 * 类说明：选择照片弹框
 */

public class SelectPhotoDialog extends BaseDialogFragment {
    /**
     * Result code sent to the listener when the album row is tapped.
     */
    public static final int ALBUM_TYPE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.select_photo_dialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWidth() {
        return DensityUtil.screenWidth;
    }

    @Override
    protected void init() {

    }


    /**
     * The listener is called before closeDialog, so it runs while the dialog is still showing.
     */
    @OnClick({R.id.rl_dialog_album, R.id.rl_dialog_cancel})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_dialog_album:
                if (resultListener != null) resultListener.onResult(ALBUM_TYPE, null);
                closeDialog();
                break;
            case R.id.rl_dialog_cancel:
                closeDialog();
                break;
        }
    }
}
