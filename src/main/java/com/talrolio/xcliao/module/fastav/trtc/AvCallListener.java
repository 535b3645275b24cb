package com.talrolio.xcliao.module.fastav.trtc;

import android.graphics.Bitmap;

import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;

import java.util.List;
import java.util.Map;

/**
 * 音视频通话回调接口
 */
public interface AvCallListener {
    /**
     * 收到对方邀请通话
     */
    void onInvited(String sponsorId, List<String> inviteeIds, boolean isFromGroup, int callType);

    /**
     * 对方忙线回调
     */
    void onLineBusy(String userId);

    /**
     * 通话结束事件回调
     */
    void onCallEnd();

    /**
     * 拒绝通话事件回调
     */
    void onReject(String userId);

    /**
     * 无响应事件回调
     */
    void onNoResp(String userId);

    /**
     * 某个用户进入房间通知回调
     */
    void onUserEnter(String userId);

    /**
     * 房间中某个用户离开通知回调
     */
    void onUserLeave(String userId);

    /**
     * 音频数据回调
     * @param volumeMap key代表userid，value代表音量
     */
    void onUserVoiceVolume(Map<String, Integer> volumeMap);

    /**
     * 错误回调
     */
    void onError(int code, String msg);

    /**
     * 通话中某个用户发视频状态通知回调
     */
    void onUserVideoAvailable(String userid, boolean available);

    /**
     * 通话中某个用户发音频状态通知回调
     */
    void onUserAudioAvailable(String userid, boolean available);

    /**
     * 组呼，群成员通话回调监听
     * @param userId 用户
     */
    void onGroupCallInviteeListUpdate(List<String> userId);

    /**
     * 通话超时事件回调
     */
    void onCallingTimeout();


    /**
     * 呼叫过程被取消回调
     */
    void onCallingCancel();

    /**
     * 收到自定义命令回调
     * @param cmdBase 命令
     */
    void onNewCmdMsg(BaseCustomMsg cmdBase);

    /**
     * 视频截图回调
     * @param bitmap 图片
     */
    void onSnapshotVideo(Bitmap bitmap);
}
