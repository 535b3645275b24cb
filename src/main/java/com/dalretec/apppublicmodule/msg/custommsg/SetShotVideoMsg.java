/*
 * Gson payload typed SET_SHOT_INTERVAL that names a channel and the screenshot interval for it.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 设置截屏时间间隔
 */

public class SetShotVideoMsg extends BaseCustomMsg {

    public SetShotVideoMsg() {
        super(CustomMsgType.SET_SHOT_INTERVAL);
    }

    /**
     * channelid
     * shotinterval
     */
    @SerializedName("channelid")
    public String channelId;
    /**
     * Kept as a string, so any numeric parsing is left to whoever reads it.
     */
    @SerializedName("shotinterval")
    public String shotInterval;
}
