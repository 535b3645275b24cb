/*
 * Fixed AUTO_SHUTDOWN command with channel id, int code, ButtonInfo and content, the same key set
 * as AvCountDownMsg apart from its time field.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ButtonInfo;

/**
 * 直播断线消息
 */

public class LiveLinkBrokenMsg extends BaseCustomMsg {

    @SerializedName("channelid")
    public String channelId;
    @SerializedName("code")
    public int code;
    @SerializedName("button")
    public ButtonInfo button;
    @SerializedName("content")
    public String content;
    public LiveLinkBrokenMsg() {
        super("AUTO_SHUTDOWN");
    }
}
