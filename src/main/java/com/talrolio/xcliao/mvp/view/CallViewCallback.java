/*
 * Callbacks that carry the results of quick-match call work back to the screen. They deliver the
 * user's own room and the fee rate, profile, config and room data used to place a call. They also
 * signal errors and pass on an incoming video invite message.
 */
package com.talrolio.xcliao.mvp.view;

import com.dalretec.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.FeeRateResponse;
import com.dalretec.modellib.data.model.RoomRef;
import com.dalretec.modellib.data.model.SupeiRoomInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.pingan.baselibs.base.lifecycle.mvp.MvpView;

/**
 * What VideoCallPresenter reports back to the quick-match (速配) screen.
 */
public interface CallViewCallback extends MvpView {

    void showSelfInfo(SupeiRoomInfo roomInfo);

    void onSelfInfoError();

    void showFeeRate(FeeRateResponse feeRateResponse);

    void onCallError();

    void showUserProfile(UserProfile userProfile);

    void showAppConfig(AppConfig appConfig);

    void showRoomRef(RoomRef roomRef);

    void showVideoInvite(FastVideoInviteMsg inviteMsg);
}
