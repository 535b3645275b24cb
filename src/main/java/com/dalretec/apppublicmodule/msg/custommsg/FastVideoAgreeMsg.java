/*
 * Command supplied by the caller, with a single channel id field.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 用户B同意视频约聊
 */
public class FastVideoAgreeMsg extends BaseCustomMsg {
    /**
     * The key is channelId in camel case, unlike the lowercase channelid in FastVideoInviteMsg.
     */
    @SerializedName("channelId") //推流通道id
    public String channelId;

    public FastVideoAgreeMsg(String cmd) {
        super(cmd);
    }
}
