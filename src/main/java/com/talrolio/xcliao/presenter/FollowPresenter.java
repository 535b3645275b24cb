/*
 * Wraps a single call, ModelRepository.fetchResultRx, with a user id. The presenter is built
 * without a view, and both handlers only defer to SafeObserver, so callers get no result or error
 * back.
 */
package com.talrolio.xcliao.presenter;

import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.net.callback.SafeObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

public class FollowPresenter extends RxPresenter {

    public void cancelFollow(String userId) {
        addSubscribe(ModelRepository.fetchResultRx(userId).subscribeWith(new SafeObserver<SharedInstance>() {
            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onNext(SharedInstance sharedInstance) {
                super.onNext(sharedInstance);
            }
        }));
    }
}
