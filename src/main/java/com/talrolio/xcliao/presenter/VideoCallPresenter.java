/*
 * Gathers the network calls a video call screen needs: its own room info, the fee rate when
 * inviting, the other user's profile and call info, app config, invite answers and call status
 * reports. The calls go through ModelRepository, UserApi or CallRepository, and most report back
 * through CallViewCallback. The calls that only record something on the server have handlers that
 * just defer to SafeObserver. The class keeps no fields of its own.
 */
package com.talrolio.xcliao.presenter;

import com.talrolio.xcliao.mvp.view.CallViewCallback;
import com.dalretec.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.dalretec.modellib.api.CallRepository;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.api.UserApi;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.FeeRateResponse;
import com.dalretec.modellib.data.model.RoomRef;
import com.dalretec.modellib.data.model.SupeiRoomInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.net.callback.SafeObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

import io.reactivex.functions.Function;

public class VideoCallPresenter extends ViewBoundPresenter<CallViewCallback> {
    public VideoCallPresenter(CallViewCallback mView) {
        super(mView);
    }

    public void loadSelfInfo() {
        // The fetched SupeiRoomInfo goes to showSelfInfo. Any failure calls onSelfInfoError, which
        // carries no message.
        addSubscribe(ModelRepository.fetchCount().map(new Function<SupeiRoomInfo, SupeiRoomInfo>() {
            @Override
            public SupeiRoomInfo apply(SupeiRoomInfo supeiRoomInfo) throws Exception {
                return supeiRoomInfo;
            }
        }).subscribeWith(new SafeObserver<SupeiRoomInfo>() {
            @Override
            public void onNext(SupeiRoomInfo supeiRoomInfo) {
                super.onNext(supeiRoomInfo);
                mView.showSelfInfo(supeiRoomInfo);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onSelfInfoError();
            }
        }));
    }

    public void loadCallStatus(String friendId,String type){
        // Sends the invite with the fixed type "video_joinroom_invite" and the caller's type, and
        // expects a FeeRateResponse back. This observer overrides onSafeNext rather than onNext
        // and checks mView before each callback, so a null view skips both showFeeRate and
        // onCallError.
        addSubscribe(ModelRepository.inviteToRoom(friendId,"video_joinroom_invite",type).subscribeWith(new SafeObserver<FeeRateResponse>(){
            @Override
            public void onSafeNext(FeeRateResponse feeRateResponse) {
                super.onSafeNext(feeRateResponse);
                if(mView != null)
                mView.showFeeRate(feeRateResponse);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                if(mView != null)
                mView.onCallError();
            }
        }));
    }

    public void loadUserProfile(String userId){
        addSubscribe(ModelRepository.fetchProfileById(userId).toFlowable().subscribeWith(new SafeObserver<UserProfile>(){
            @Override
            public void onNext(UserProfile userProfile) {
                super.onNext(userProfile);
                // Only the success path reaches the view; errors stop at SafeObserver.
                if(mView!= null)
                mView.showUserProfile(userProfile);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        }));
    }

    public void loadBalance() {
        // The request is for the app config, which the view receives through showAppConfig.
        // Failures are not forwarded.
        addSubscribe(UserApi.fetchAppConfig().toFlowable().subscribeWith(new SafeObserver<AppConfig>(){
            @Override
            public void onNext(AppConfig appConfig) {
                super.onNext(appConfig);
                mView.showAppConfig(appConfig);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }
        }));
    }

    public void sendCallFeedback(String friendId, String videoType,String callId) {
        // Reports call status through CallRepository.sendCallStatus with friendId, videoType and
        // callId. The result is not passed to the view.
        addSubscribe(CallRepository.sendCallStatus(friendId, videoType, callId).toFlowable().subscribeWith(new SafeObserver<SharedInstance>() {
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

    public void loadCallInfo(String userId){
        // Fetches a RoomRef for userId through fetchDetail and gives it to showRoomRef via
        // onSafeNext. A failure calls onCallError, the same callback loadCallStatus uses.
        addSubscribe(ModelRepository.fetchDetail(userId).subscribeWith(new SafeObserver<RoomRef>(){
            @Override
            public void onSafeNext(RoomRef roomRef) {
                super.onSafeNext(roomRef);
                mView.showRoomRef(roomRef);
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                mView.onCallError();
            }
        }));
    }

    public void joinRoomInvite(String userId,String channelId){
        // Records a join-room invite with the same fixed type string, passing channelId as the
        // third argument. Nothing is reported to the view.
        ModelRepository.submitRecord(userId,"video_joinroom_invite",channelId).subscribeWith(new SafeObserver<SharedInstance>() {
            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onNext(SharedInstance sharedInstance) {
                super.onNext(sharedInstance);
            }
        });
    }

    public void acceptVideoInvite(FastVideoInviteMsg inviteMsg,String accept) {
        // The channel id comes from inviteMsg. Only an accept value of exactly "1" leads to
        // showVideoInvite with the same message; other values are submitted without a view
        // callback.
        addSubscribe(ModelRepository.submitCode(inviteMsg.channelId, "video_joinroom_invite", accept).subscribeWith(new SafeObserver<SharedInstance>() {
            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onNext(SharedInstance sharedInstance) {
                super.onNext(sharedInstance);
                if("1".equals(accept)){
                    mView.showVideoInvite(inviteMsg);
                }
            }
        }));
    }

    public void submitCallReport(String userId,String code,String videoRate) {
        // Uses the same sendCallStatus call as sendCallFeedback, here with code and videoRate in
        // the second and third places. The outcome is not reported to the view.
        addSubscribe(CallRepository.sendCallStatus(userId, code, videoRate).toFlowable().subscribeWith(new SafeObserver<SharedInstance>() {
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
