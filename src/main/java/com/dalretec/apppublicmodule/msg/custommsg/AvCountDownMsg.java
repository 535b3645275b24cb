/*
 * Payload for the COUNT_DOWN command, which the no-argument constructor fixes. Each SerializedName
 * maps a field to its JSON key for Gson, in both directions.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ButtonInfo;

/**
 * 视频（语音）免费时长即将结束
 */

public class AvCountDownMsg extends BaseCustomMsg {
    @SerializedName("code")
    public int code;
    @SerializedName("time")
    public int time;
    @SerializedName("channelid")
    public String channelId;
    @SerializedName("content")
    public String content;
    @SerializedName("button")
    public ButtonInfo button;

    public AvCountDownMsg() {
        super("COUNT_DOWN");
    }

}
