/*
 * Declares the callbacks that a call screen exposes to its helpers: finishing, hanging up,
 * rejecting, camera control, call state updates, and access to the call and chat objects.
 */
package cn.valtaren.tim_lib.avchat;

import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;

public interface AvCallController {
    void finish();
    void hangupCall();
    void dismissWaiting();
    void openCamera();
    void closeCamera();

    int getCallType();
    ITRTCAVCall getAvCall();
    void showControlPanel();
    void rejectCall();
    void updateCallState(boolean selfAccept, String userId);
    C2CChatManagerKit getChatManager();
}
