/*
 * Loads a call peer's profile and chat request data for a CallUserView, registering each
 * subscription with addSubscribe and handing results to the view. Profile failures reach the view
 * as strings, while chat request failures are dropped.
 */
package cn.valtaren.tim_lib.avchat.presenter;

import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.api.UserListApi;
import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.net.callback.SafeObserver;

public class CallUserPresenter extends RxPresenter<CallUserView> {

    public CallUserPresenter(CallUserView callUserView) {
        super(callUserView);
    }

    public void fetchUserInfo(final String userId) {
        // The source is turned into a Flowable so SafeObserver can subscribe; its super calls run
        // before the view is told.
        addSubscribe(ModelRepository.fetchProfileById(userId)
                .toFlowable()
                .subscribeWith(new SafeObserver<UserProfile>() {
                    public void onNext(UserProfile userProfile) {
                        super.onNext(userProfile);
                        mView.getUserSuccess(userProfile);
                    }

                    public void onError(String error) {
                        super.onError(error);
                        mView.getUserFailed(error);
                    }
                }));
    }

    public void fetchIntimacy(final String userId) {
        addSubscribe(UserListApi.getChatRequest(userId)
                .toFlowable()
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<ChatRequest>() {
                    @Override
                    public void onNext(ChatRequest request) {
                        mView.getUsetIntimacy(request);
                    }

                    public void onError(Throwable throwable) {
                    }

                    public void onComplete() {
                    }
                }));
    }
}
