/*
 * Fixed FULLSCREEN command whose single payload field, target, is sent as a String.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 全屏动画消息
 */

public class FullScreenMsg extends BaseCustomMsg {
    @SerializedName("target")
    public String target;


    public FullScreenMsg() {
        super("FULLSCREEN");
    }
}
