/*
 * Backs the reset screen with two independent requests. requestCode asks the server to text a code
 * of the reset type to the phone. resetPassword sends phone, code and new password together, so
 * the server checks the code and sets the password in one call. The code comes from the SMS, so
 * the screen calls them in that order. Every callback checks mView for null, and errors from both
 * requests reach the view only as tip messages.
 */
package com.talrolio.xcliao.presenter;

import com.talrolio.xcliao.mvp.view.ResetPwdView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.net.callback.ApiSingleObserver;
import com.dalretec.modellib.net.callback.SafeObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

/**
 * Sends the SMS code for a forgotten password and sets the new password with it.
 */
public class ResetPwdPresenter extends RxPresenter<ResetPwdView> {

    /**
     * Verify code type asked for when resetting the password (registering asks for 1).
     */
    public static final int CODE_TYPE_RESET = ModelRepository.ResultCodes.VALUE_TWO;

    public ResetPwdPresenter(ResetPwdView view) {
        super(view);
    }

    public void requestCode(String phone) {
        // This Single is subscribed directly rather than through subscribeWith, so there is no
        // returned Disposable to register.
        ModelRepository.requestVerifyCode(CODE_TYPE_RESET, phone).subscribe(new ApiSingleObserver<SharedInstance>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                super.onSubscribe(d);
                // Registering the Disposable here gives requestCode the same disposal with the
                // presenter as resetPassword.
                addSubscribe(d);
            }

            @Override
            public void onSuccess(SharedInstance data) {
                if (mView != null) {
                    mView.onCodeSent();
                }
            }

            @Override
            public void onError(String message) {
                if (mView != null) {
                    mView.onTipMsg(message);
                }
            }
        });
    }

    /**
     * The code is checked by the server in the same request that sets the password; a wrong code
     * arrives as an error message.
     */
    public void resetPassword(String phone, String code, String password) {
        addSubscribe(ModelRepository.verifyMobileCode(phone, code, password)
                .subscribeWith(new SafeObserver<SharedInstance>() {
                    @Override
                    public void onSafeNext(SharedInstance data) {
                        if (mView != null) {
                            mView.onPasswordReset();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (mView != null) {
                            mView.onTipMsg(message);
                        }
                    }
                }));
    }
}
