package com.tencent.liteav.model;

import android.graphics.Bitmap;

import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;

import java.util.List;
import java.util.Map;

/**
 * The TRTC calling component's TRTCAVCallListener, this project's variant: what a call tells its screens.
 * TRTCAVCallImpl raises each of these on the main thread.
 */
public interface TRTCAVCallListener {

    /**
     * Raised on the main thread like every callback here, so a handler may update views directly
     * but should not block.
     */
    void onError(int code, String msg);

    /** Someone invites this user to a call (callType 1 audio, 2 video). */
    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    void onGroupCallInviteeListUpdate(List<String> userIdList);

    /** The peer is in the room: the call is up. */
    void onUserEnter(String userId);

    /** The peer left the room (hung up). */
    void onUserLeave(String userId);

    /**
     * onReject, onNoResp and onLineBusy each name, by userId, the invited user the outcome is
     * about.
     */
    void onReject(String userId);

    void onNoResp(String userId);

    void onLineBusy(String userId);

    /** The caller cancelled before this user answered. */
    void onCallingCancel();

    /** Nobody answered in time, told to the user who was called. */
    void onCallingTimeout();

    void onCallEnd();

    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    void onUserAudioAvailable(String userId, boolean isAudioAvailable);

    /**
     * Raised repeatedly during the call, so handlers should stay light.
     */
    void onUserVoiceVolume(Map<String, Integer> volumeMap);

    void onSnapshotVideo(Bitmap bitmap);

    /** A custom command message from the peer during the call. */
    void onNewCmdMsg(BaseCustomMsg msg);

    /** The call is closed from outside its screen. */
    void outsideFinish();
}
