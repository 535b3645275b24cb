/*
 * Fixed LIVE_END command with room id, text and a code kept as a String, unlike EndcallMsg's int
 * code.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 直播关闭广播
 */

public class LiveCloseMsg extends BaseCustomMsg {
    @SerializedName("code")
    public String code;

    @SerializedName("roomid")
    public String roomId;

    @SerializedName("msg")
    public String msg;

    public LiveCloseMsg() {
        super("LIVE_END");
    }
}
