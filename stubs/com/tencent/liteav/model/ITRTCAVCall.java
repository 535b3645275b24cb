package com.tencent.liteav.model;

import android.widget.ImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the TRTC calling component's ITRTCAVCall: one-to-one audio/video calls between IM
 * users. Implemented by TRTCAVCallImpl.
 */
public interface ITRTCAVCall {

    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }

    void addListener(TRTCAVCallListener listener);

    void removeListener(TRTCAVCallListener listener);

    /** The peer of the call this screen handles. */
    void SetRemoteUserID(String userId);

    /**
     * Invites the user to a call in the given room.
     *
     * @param callType 1 audio, 2 video
     */
    void call(String userId, int roomId, int callType, String roomInfo, String roomExtra);

    void accept();

    void reject();

    void hangup();

    void openCamera(boolean isFrontCamera, TXCloudVideoView view);

    void closeCamera();

    void switchCamera(boolean isFrontCamera);

    void setMicMute(boolean isMute);

    void setHandsFree(boolean isHandsFree);

    void startRemoteView(String userId, TXCloudVideoView view);

    void stopRemoteView(String userId);

    /** The room of the current call, or null when there is no call. */
    String getCurRoomId();

    /** Takes a picture of the peer's video; the result comes to onSnapshotVideo. */
    void snapshotVideo();

    void addBlurRenderView(ImageView view);

    void removeBlurRenderView(ImageView view);

    void addBlurLocalView(ImageView view);

    void removeBlurLocalView(ImageView view);
}
