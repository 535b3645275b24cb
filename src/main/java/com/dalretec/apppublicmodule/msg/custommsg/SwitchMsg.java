package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 开关消息
 */

public class SwitchMsg extends BaseCustomMsg {

    public SwitchMsg() {
        super(CustomMsgType.SWITCH);
    }

    /**
     * Switch values come from the short JSON keys dm and ca and are kept as strings.
     */
    @SerializedName("dm")
    public String danmu;
    @SerializedName("ca")
    public String audioControl;
}
