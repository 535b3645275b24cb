/*
 * Fixed REMIND_MSG command with a target, tip text and a list of icon strings under icons.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 粉丝排名消息
 */

public class LiveRemindMsg extends BaseCustomMsg {
    @SerializedName("to")
    public String to;

    @SerializedName("tipMsg")
    public String tipMsg;

    @SerializedName("icons")
    public List<String> icons;

    public LiveRemindMsg() {
        super("REMIND_MSG");
    }
}
