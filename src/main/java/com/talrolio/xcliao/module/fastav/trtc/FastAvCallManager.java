/*
 * Launches the audio and video call screens and the floating call window service, and holds a
 * process-wide call state. Outgoing calls go through startCallWithPermission, which waits for the
 * permission request to succeed before starting AudioCallActivity or VideoCallActivity with type 2
 * and a "user_model" extra. Incoming calls use the startBeing* and *ById methods, which pass type
 * 1 and a "beingcall_user_model" extra. The inCall and callType fields are only set and read
 * through their accessors here, so the callers of setInCall and setCallType keep them current.
 */
package com.talrolio.xcliao.module.fastav.trtc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.valtaren.tim_lib.avchat.AudioCallActivity;
import cn.valtaren.tim_lib.avchat.VideoCallActivity;

import com.talrolio.xcliao.module.fastav.FastFloatWindowService;
import com.pingan.baselibs.AppContext;
import com.dalretec.apppublicmodule.permission.PermissionUtils2;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import common.util.log.Logger;

/**
 * 快捷显示通话
 */
public class FastAvCallManager {
    /**
     * Lazily created single shared instance; getInstance checks it once outside and once inside
     * the class lock so that only the first caller builds it.
     */
    private static FastAvCallManager instance;
    /**
     * Holds whatever value setCallType last stored, and is zero until then.
     */
    private int callType;
    private boolean inCall = false;

    public static FastAvCallManager getInstance() {
        if (instance == null) {
            synchronized (FastAvCallManager.class) {
                if (instance == null) {
                    instance = new FastAvCallManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置当前的通话状态
     *
     * @param inCall true 通话中
     */
    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }

    /**
     * 获取当前的通话状态
     *
     * @return true 正在通话中
     */
    public boolean isInCall() {
        return inCall;
    }

    /**
     * 获取通话类型
     */
    public int getCallType() {
        return callType;
    }

    /**
     * 根据用户id 被动通话
     */
    public void startBeingVideoCallById(Context context, String userId) {

        // Uses the same extras as startBeingVideoCall, but builds the user model from the id.
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
        Intent selectIntent = new Intent(context, VideoCallActivity.class);
        selectIntent.putExtra("type", 1);
        selectIntent.putExtra("beingcall_user_model", buildUserModel(userId));
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(selectIntent);
    }

    /**
     * 拨打视频  音频 电话
     *
     * @param callType 1：音频  2：视频
     */
    public void startCallWithPermission(final Activity activity, int callType, String userId) {
        // Built before the permission request so the callback only has to pick the screen.
        final UserModel model = buildUserModel(userId);
        PermissionUtils2.requestAllPermissions(activity, new PermissionUtils2.SuccessCallback() {
            @Override
            public void onRequestSuccess() {
                // 拨打电话
                if (callType == 1) {
                    // Only 1 (audio) and 2 (video) start a screen; any other callType starts
                    // nothing, and nothing starts unless the success callback runs.
                    startAudioCallActivity(activity, model);
                } else if (callType == 2) {
                    startVideoCallActivity(activity, model);
                }
            }
        });
    }

    /**
     * 打开悬浮框
     */
    public void startFloatWindow() {
        // Uses the application context, so no activity reference is needed to start the service,
        // or to stop it in stopFloatWindow.
        Intent intent = new Intent(AppContext.getContext(), FastFloatWindowService.class);
        AppContext.getContext().startService(intent);
    }

    public UserModel buildUserModel(String userId) {
        // 通话 模型
        UserModel model = new UserModel();
        model.userId = userId;
        // Only the id is set per user; the signature is read from the TUIKit general config each
        // time a model is built, not stored per user.
        model.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
        return model;
    }

    public void stopFloatWindow() {
        Intent intent = new Intent(AppContext.getContext(), FastFloatWindowService.class);
        AppContext.getContext().stopService(intent);
    }

    /**
     * 被动拨打视频
     */
    public void startBeingVideoCall(Context context, UserModel model) {
        Logger.log("beingVideoCall");
        Intent selectIntent = new Intent(context, VideoCallActivity.class);
        selectIntent.putExtra("type", 1);
        selectIntent.putExtra("beingcall_user_model", model);
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(selectIntent);
    }

    public void startAudioCallById(Context context, String id) {

        Intent selectIntent = new Intent(context, AudioCallActivity.class);
        selectIntent.putExtra("type", 1);
        selectIntent.putExtra("beingcall_user_model", buildUserModel(id));
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(selectIntent);
    }


    private void startAudioCallActivity(Context context, UserModel model) {
        Intent selectIntent = new Intent(context, AudioCallActivity.class);
        // Type 2 with the "user_model" key marks an outgoing call, the same value as
        // AvCallController.TYPE_CALLING; the incoming starters use 1, matching TYPE_BEING_CALLED.
        selectIntent.putExtra("type", 2);
        selectIntent.putExtra("user_model", model);
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(selectIntent);
    }

    private void startVideoCallActivity(Context context, UserModel model) {
        Logger.log("startVideoCall");
        Intent selectIntent = new Intent(context, VideoCallActivity.class);
        selectIntent.putExtra("type", 2);
        selectIntent.putExtra("user_model", model);
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(selectIntent);
    }

    /**
     * 被动音频通话
     */
    public void startBeingAudioCall(Context context, UserModel id) {

        Intent selectIntent = new Intent(context, AudioCallActivity.class);
        selectIntent.putExtra("type", 1);
        selectIntent.putExtra("beingcall_user_model", id);
        selectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(selectIntent);
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }
}
