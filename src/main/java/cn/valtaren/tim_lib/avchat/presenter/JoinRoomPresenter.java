/*
 * Joins a call room and loads profiles for a JoinRoomView, and sends call status through
 * CallRepository without feeding a result back. joinRoom turns the join info into a numeric room
 * id and the two record strings before passing them to the view; errors from joining or from
 * fetching profiles reach the view as strings.
 */
package cn.valtaren.tim_lib.avchat.presenter;

import com.pingan.baselibs.base.lifecycle.mvp.RxPresenter;
import com.dalretec.modellib.api.CallRepository;
import com.dalretec.modellib.api.ModelRepository;
import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.net.callback.SafeObserver;
import com.dalretec.modellib.net.callback.SharedInstance;

public class JoinRoomPresenter extends RxPresenter<JoinRoomView> {


    public JoinRoomPresenter( JoinRoomView joinRoomView) {
        super(joinRoomView);
    }


    public void joinRoom(String roomId) {
        addSubscribe(CallRepository.observeJoinInfo(roomId)
                .subscribeWith(new SafeObserver<JoinInfo>() {
                    public void onNext(JoinInfo info) {
                        super.onNext(info);
                        // Defaults used when info is null or parsing fails; this local roomId
                        // shadows the method parameter.
                        int roomId = 0;
                        String calledId = null;
                        String caller = null;
                        try {
                            if(info != null) {
                                // Parsed first, so a non-numeric or null id throws before caller
                                // and calledId are read: for "12a" the view gets (0, null, null),
                                // while "1203" gives 1203 and both records.
                                roomId = Integer.parseInt(info.roomId);
                                caller = info.callerRecord;
                                calledId = info.calledRecord;
                            }
                        } catch (Exception e) {
                        }
                        // Called even on null info or a failed parse, so the view must accept 0
                        // and nulls; caller fills the parameter named callID.
                        mView.showJoinInfo(roomId,caller,calledId);
                    }



                    public void onError(String error) {
                        super.onError(error);
                        mView.onJoinError(error);
                    }
                }));
    }


    public void fetchUserInfo(final String userId) {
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

    public void sendCallStatus(String type,String status,String userId) {
        // Only errors are handled, and only by SafeObserver's default; the response is not passed
        // on.
        addSubscribe(CallRepository.sendCallStatus(type,status,userId)
                .toFlowable()
                .subscribeWith(new SafeObserver<SharedInstance>() {
                    public void onError(String error) {
                        super.onError(error);
                    }
                }));
    }
}
