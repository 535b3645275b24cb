/*
 * Fixed LIVE_INTERACTIVE command with a channel id, a String code and message text, the same three
 * keys that CloseCameraMsg uses.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 直播被断开广播
 */

public class LiveKickOutMsg extends BaseCustomMsg {
    @SerializedName("channelid")
    public String channelId;

    @SerializedName("code")
    public String code;

    @SerializedName("msg")
    public String msg;

    public LiveKickOutMsg() {
        super("LIVE_INTERACTIVE");
    }
}
