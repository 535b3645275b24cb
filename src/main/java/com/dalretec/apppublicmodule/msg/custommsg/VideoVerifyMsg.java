/*
 * Payload typed VIDEO_VERIFY carrying only an integer verification status, which is 0 when the key
 * is absent.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 视频认证 自定义消息
 */

public class VideoVerifyMsg extends BaseCustomMsg {

    public VideoVerifyMsg() {
        super(CustomMsgType.VIDEO_VERIFY);
    }

    /**
     * status => 视频认证状态
     */
    @SerializedName("status")
    public int status;
}
