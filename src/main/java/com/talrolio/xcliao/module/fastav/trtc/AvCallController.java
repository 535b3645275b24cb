package com.talrolio.xcliao.module.fastav.trtc;

import com.tencent.liteav.model.ITRTCAVCall;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * 音视频通话接口
 */
public interface AvCallController {
    /**
     * Call direction states: none, the local user is being called, or the local user is calling.
     */
    int TYPE_NONE = 0;
    int TYPE_BEING_CALLED = 1;
    int TYPE_CALLING = 2;


    /**
     * 设置侦听对象
     */
    void addCallListener(AvCallListener listener);

    /**
     * 移除侦听对象
     */
    void removeCallListener(AvCallListener listener);

    /**
     * 设置第一次初始化回调.
     *
     * @param callBack 操作回调
     */
    void setActionCallback(AvCallController.ActionCallback callBack);

    /**
     * init(初始化)
     */
    void init();

    /**
     * 注销
     */
    void destroy();

    /**
     * 登录
     *
     * @param userId   登录用户id
     * @param userSign 密钥
     * @param callBack 登录回调
     */
    void login(int appId, String userId, String userSign, ITRTCAVCall.ActionCallBack callBack);


    /**
     * 发起用户通话
     */
    void call(String userId, int callType, int roomId, String fee, String summary);

    /**
     * 拒绝
     */
    void reject();

    /**
     * 接听
     */
    void accept();

    /**
     * 挂断
     */
    void hangup();


    /**
     * 切换摄像头
     *
     * @param isFrontCamera true 前置摄像头
     */
    void switchCamera(boolean isFrontCamera);

    /**
     * 打开相机
     *
     * @param isFrontCamera true 前置摄像头
     * @param view          用于显示自己画面
     */
    void openCamera(boolean isFrontCamera, TXCloudVideoView view);

    /**
     * 关闭摄像头
     */
    void closeCamera();

    /**
     * 设置静音
     * @param mute 是否静音
     */
    void setMicMute(boolean mute);

    /**
     * 设置扬声器状态
     * @param handsFree 是否免提
     */
    void setHandsFree(boolean handsFree);

    /**
     * 开启对方视频
     * @param userId 用户id
     * @param view 对方画面
     */
    void startRemoteView(String userId, TXCloudVideoView view);

    /**
     * 移除对方监听
     * @param userId 用户Id
     */
    void stopRemoteView(String userId);

    /**
     * 开始截屏
     */
    void snapshotVideo();


    /**
     * 组呼
     * @param userIds 用户
     * @param groupId 组id
     * @param callExtraInfo 信息
     */
    void groupCall(List<String> userIds, int groupId, String callExtraInfo);

    /**
     * 发送命令消息
     * @param data 自定义命令
     */
    void sendCmdMsg(byte[] data);

    /**
     * 获取当前频道号
     *
     * @return 当前频道号
     */
    String getCurRoomId();

    /**
     * 第一次登录初始化回调接口
     */
    interface ActionCallback {
        void onSuccess();
        void onError(int code, String msg);
    }
}
