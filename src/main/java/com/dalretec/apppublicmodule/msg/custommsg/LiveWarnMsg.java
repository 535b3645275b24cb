/*
 * Gson payload for a live warning, typed LIVE_WARNING through the base constructor, carrying the
 * text plus its colour, background colour and float opacity.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 直播警告消息
 */

public class LiveWarnMsg extends BaseCustomMsg {

    public LiveWarnMsg() {
        super(CustomMsgType.LIVE_WARNING);
    }

    @SerializedName("msg")
    public String message;
    @SerializedName("color")
    public String color;
    @SerializedName("bgcolor")
    public String bgColor;
    @SerializedName("opacity")
    public float opacity;
}
