/*
 * Fixed endcall command with an int code, channel id, message text and ButtonInfo. AvCountDownMsg
 * uses the same code, channelid and button keys.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ButtonInfo;

/**
 * 视频语音倒计时结束
 */

public class EndcallMsg extends BaseCustomMsg {
    @SerializedName("code")
    public int code;
    @SerializedName("channelid")
    public String channelId;
    @SerializedName("msg")
    public String msg;
    @SerializedName("button")
    public ButtonInfo button;

    public EndcallMsg() {
        super("endcall");
    }
}
