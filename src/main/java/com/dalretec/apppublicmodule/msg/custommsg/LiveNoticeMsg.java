/*
 * Fixed live_notice command carrying display text with a color string and an href, all three sent
 * as Strings.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 布告消息
 */

public class LiveNoticeMsg extends BaseCustomMsg {
    @SerializedName("msg")
    public String msg;

    @SerializedName("color")
    public String color;

    @SerializedName("href")
    public String href;

    public LiveNoticeMsg() {
        super("live_notice");
    }
}
