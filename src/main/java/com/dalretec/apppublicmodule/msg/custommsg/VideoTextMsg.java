/*
 * Payload typed VIDEO_TEXT carrying a text from one party to another, with the sender's
 * MsgUserInfo from the from_userinfo key.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.MsgUserInfo;

/**
 * 视频文字 自定义消息
 */

public class VideoTextMsg extends BaseCustomMsg {

    public VideoTextMsg() {
        super(CustomMsgType.VIDEO_TEXT);
    }

    /**
     * from and to are plain strings; the sender's details come separately in fromUserInfo.
     */
    @SerializedName("from")
    public String from;
    @SerializedName("from_userinfo")
    public MsgUserInfo fromUserInfo;
    @SerializedName("msg")
    public String message;
    @SerializedName("to")
    public String to;
}
