/*
 * Handles actions on another user's profile: blocking, unblocking, reporting, the status and
 * unfollow calls, the greeting gift, and loading the profile with its gifts. Each method starts
 * one request, registers it with addSubscribe and reports to FriendDetailsView. There is no shared
 * state, so the methods can be called in any order. Requests either use NearbyService adapted by
 * ResponseTransformer or use ready-made ModelRepository and GiftApi streams.
 */
package com.talrolio.xcliao.presenter;

import com.talrolio.xcliao.mvp.view.FriendDetailsView;
import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.api.GiftApi;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.GiftInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.gift.GiftWrapper;
import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.modellib.net.api.NearbyService;
import com.dalretec.modellib.net.callback.ResponseTransformer;
import com.dalretec.modellib.net.callback.SafeObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.functions.Function;
import io.reactivex.SingleSource;

import java.util.List;

public class UserBlockPresenter extends RxPresenter<FriendDetailsView> {


    public UserBlockPresenter(FriendDetailsView mView) {
        super(mView);
    }

    public void addToBlack(String userId) {
        addSubscribe(ApiGenerator.createService(NearbyService.class).blockUser(userId).compose(ResponseTransformer.<SharedInstance>getAdapter(SharedInstance.class)).toFlowable().subscribeWith(new SafeObserver<SharedInstance>(){
            @Override
            public void onError(String error) {
                mView.onTipMsg(error);
            }

            @Override
            public void onNext(SharedInstance sharedInstance) {
                super.onNext(sharedInstance);
                mView.blockedSuccess();
            }
        }));
    }

    public void startReport(String userId,int reason){
        // The reason is passed to the server as is. On success a fixed confirmation text is shown
        // through onTipMsg, the same channel used for errors.
        addSubscribe(ApiGenerator.createService(NearbyService.class).reportUser(userId,reason).compose(ResponseTransformer.<SharedInstance>getAdapter(SharedInstance.class)).toFlowable().subscribeWith(new SafeObserver<SharedInstance>(){
            @Override
            public void onError(String error) {
                mView.onTipMsg(error);
            }

            @Override
            public void onNext(SharedInstance sharedInstance) {
                super.onNext(sharedInstance);
                mView.onTipMsg("举报成功");
            }
        }));
    }

    public void unBlocked(String userId){
        addSubscribe(ApiGenerator.createService(NearbyService.class).unblockUser(userId).compose(ResponseTransformer.<SharedInstance>getAdapter(SharedInstance.class)).toFlowable().subscribeWith(new SafeObserver<SharedInstance>(){
            @Override
            public void onError(String error) {
                mView.onTipMsg(error);
            }

            @Override
            public void onNext(SharedInstance sharedInstance) {
                super.onNext(sharedInstance);
                mView.unBlockedSuccess();
            }
        }));
    }

    public void fetchUserStatus(String userId){
        // Success of fetchStatus is reported as onFollowSuccess, while failures reach only
        // SafeObserver and not the view.
        addSubscribe(ModelRepository.fetchStatus(userId).toFlowable().subscribeWith(new SafeObserver<SharedInstance>(){
            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onNext(SharedInstance sharedInstance) {
                super.onNext(sharedInstance);
                mView.onFollowSuccess();
            }
        }));
    }

    public void loadGiftInfo(String giftId){
        addSubscribe(ModelRepository.fetchGiftInfo(giftId).subscribeWith(new SafeObserver<GiftWrapper>(){
            @Override
            public void onNext(GiftWrapper wrapper) {
                super.onNext(wrapper);
                // A null wrapper counts as a failure and reaches onGreetFailed with an empty
                // message. For a non-null wrapper, its gift field is passed on unchecked.
                if(wrapper != null){
                    mView.showGreetGift(wrapper.gift);
                }else{
                    mView.onGreetFailed("");
                }
            }

            @Override
            public void onError(String error) {
                mView.onGreetFailed(error);
            }
        }));
    }

    /**
     * Calls requestCode but tells the view onUnfollowSuccess on success, so success here means
     * unfollowed.
     */
    public void cancelFollowUser(String userId) {
        addSubscribe(ModelRepository.requestCode(userId).toFlowable().subscribeWith(new SafeObserver<SharedInstance>() {
            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onTipMsg(error);
            }

            @Override
            public void onNext(SharedInstance sharedInstance) {
                super.onNext(sharedInstance);
                mView.onUnfollowSuccess();
            }
        }));
    }

    public void loadUserInfo(final String userId,boolean refresh){
        // The refresh flag chooses refreshProfile over fetchProfileById. The two calls are
        // chained: the profile reaches getUserSuccess inside the flatMap, then the gift list for
        // the same userId is requested and given to setGiftList. If the profile call fails, no
        // gift call is made; if the gift call fails, the profile has already been shown. Errors in
        // either step go only to SafeObserver.
        addSubscribe((refresh ? ModelRepository.refreshProfile(userId) : ModelRepository.fetchProfileById(userId)).flatMap(new Function<UserProfile, SingleSource<List<GiftInfo>>>() {
            @Override
            public SingleSource<List<GiftInfo>> apply(UserProfile userProfile) throws Exception {
                mView.getUserSuccess(userProfile);
                return GiftApi.fetchUserGifts(userId);
            }
        }).toFlowable().subscribeWith(new SafeObserver<List<GiftInfo>>(){
            @Override
            public void onNext(List<GiftInfo> giftInfos) {
                super.onNext(giftInfos);
                mView.setGiftList(giftInfos);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        }));
    }
}
