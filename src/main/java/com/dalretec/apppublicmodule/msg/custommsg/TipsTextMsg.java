/*
 * Payload typed TIPS_TEXT for a tip line in the message stream: a text, a style string and an icon
 * object.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 消息流提示
 */

public class TipsTextMsg extends BaseCustomMsg {

    public TipsTextMsg() {
        super(CustomMsgType.TIPS_TEXT);
    }

    @SerializedName("msg")
    public String message;
    @SerializedName("style")
    public String style;
    @SerializedName("icon")
    public TipsIcon icon;

    /**
     * Icon object read from the icon key; width and height arrive as strings, not numbers.
     */
    public static class TipsIcon {
        @SerializedName("url")
        public String url;
        @SerializedName("w")
        public String width;
        @SerializedName("h")
        public String height;
    }

}
