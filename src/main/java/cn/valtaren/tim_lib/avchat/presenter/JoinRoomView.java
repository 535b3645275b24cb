/*
 * Callbacks through which JoinRoomPresenter delivers the parsed room id and call records, join
 * errors and profile results to the screen.
 */
package cn.valtaren.tim_lib.avchat.presenter;

import com.pingan.baselibs.base.lifecycle.mvp.MvpView;
import com.dalretec.modellib.data.model.UserProfile;

public interface JoinRoomView extends MvpView {

    /**
     * roomId is 0 and both strings are null when the join info was missing or its id could not be
     * parsed.
     */
    void showJoinInfo(int roomId,String callID, String calledId);

    void onJoinError(String error);

    void getUserSuccess(UserProfile userProfile);

    void getUserFailed(String msg);

}
