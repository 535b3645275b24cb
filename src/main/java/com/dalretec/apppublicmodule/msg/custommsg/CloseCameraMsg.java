package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 一键下麦 (连麦场景变成 视频诊断,在视频状态正常但是无声音)
 - 成功 通知客户端关麦
 - 成功 关闭客户端摄像头
 - 关闭失败 通知客户端关闭摄像头消息
 - 关闭失败 通知客户端 关闭摄像头失败关闭摄像头
 */

public class CloseCameraMsg extends BaseCustomMsg {
    @SerializedName("channelid")
    public String channelId;
    /**
     * The code is kept as a String, so callers compare it as text, not as a number.
     */
    @SerializedName("code")
    public String code;   //0表示成功  2 关闭客户端摄像头
    @SerializedName("msg")
    public String msg;
    public CloseCameraMsg() {
        super("endcamera");
    }
}
