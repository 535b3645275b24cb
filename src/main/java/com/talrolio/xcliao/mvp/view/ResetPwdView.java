package com.talrolio.xcliao.mvp.view;

import com.pingan.baselibs.base.lifecycle.mvp.TipView;

/**
 * What ResetPwdPresenter reports back to the reset password screen.
 */
public interface ResetPwdView extends TipView {

    /**
     * The SMS code was sent to the phone.
     */
    void onCodeSent();

    /**
     * The new password is set.
     */
    void onPasswordReset();
}
