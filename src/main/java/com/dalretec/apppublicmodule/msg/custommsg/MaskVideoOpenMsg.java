/*
 * Gson payload naming a user, a channel and a text for masking video; the no-arg constructor types
 * it SCREEN_MASK_ON.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 屏蔽视频
 */

public class MaskVideoOpenMsg extends BaseCustomMsg {

    public MaskVideoOpenMsg() {
        super(CustomMsgType.SCREEN_MASK_ON);
    }

    /**
     * Lets subclasses such as MaskVideoCloseMsg keep these fields under another type string.
     */
    public MaskVideoOpenMsg(String type) {
        super(type);
    }

    @SerializedName("userid")
    public String userId;
    @SerializedName("channelid")
    public String channelId;
    @SerializedName("msg")
    public String message;
}
