/*
 * Sends a birthday update through ModelRepository and subscribes to the result with a
 * SafeObserver. The subscription is handed to the inherited addSubscribe. Neither override adds
 * behaviour of its own: each passes the response or error straight to SafeObserver.
 */
package com.dalretec.modellib.user;

import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.pingan.baselibs.base.lifecycle.mvp.TipView;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.net.callback.SafeObserver;

public class UserUpdatePresenter extends RxPresenter<TipView> {
    public void updateUser(String birth) {
        // The call is turned into a Flowable before subscribeWith. subscribeWith returns the
        // SafeObserver itself, which is what addSubscribe receives.
        addSubscribe(ModelRepository.updateBirthday(birth)
                .toFlowable()
                .subscribeWith(new SafeObserver<UserUpdateResp>() {
                    // Only calls super; this presenter does not read the UserUpdateResp itself.
                    @Override
                    public void onNext(UserUpdateResp userUpdateResp) {
                        super.onNext(userUpdateResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }
}
