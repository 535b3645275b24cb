/*
 * Declares what a call screen exposes to code that drives it: its AvCallController, the call type
 * and the one-to-one chat manager. It also provides actions to refresh the call UI, show or hide
 * the call tip and the float window, close the camera and finish the screen.
 */
package com.talrolio.xcliao.module.fastav.trtc;

import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;

public interface FastAvChatHost {
    /**
     * 获取控制器
     */
    AvCallController getAvCallController();

    /**
     * 通话类型
     */
    int getCallType();


    /**
     * 显示浮窗
     */
    void showFloatWindow();

    /**
     * 隐藏浮窗
     */
    void hideFloatWindow();


    /**
     * 获取聊天管理
     */
    C2CChatManagerKit getC2CChatManager();


    /**
     * 刷新通话界面
     */
    void refreshCallUi();

    /**
     * 显示通话提示
     */
    void showCallTip();

    /**
     * 隐藏通话提示
     */
    void hideCallTip();

    /**
     * finish当前界面
     */
    void finish();

    /**
     * 关闭摄像头
     */
    void closeCamera();

}
