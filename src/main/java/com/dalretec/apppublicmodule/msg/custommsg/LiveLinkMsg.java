/*
 * Live-room link message that defaults to Living_PushVideo. The second constructor reuses the same
 * fields for any other command.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.MsgUserInfo;

/**
 * 直播间连麦消息
 */

public class LiveLinkMsg extends BaseCustomMsg {
    @SerializedName("from")
    public String from; // 推流者id

    @SerializedName("from_userinfo")
    public MsgUserInfo fromUserInfo;

    @SerializedName("to")
    public String to;// 拉流者id

    @SerializedName("position")
    public int position;// 位置，0左1右

    @SerializedName("linkType")
    public String linkType; // 服务端替换字段

    public LiveLinkMsg() {
        super("Living_PushVideo");
    }

    /**
     * Lets one payload shape serve related commands; for example, new LiveLinkMsg("x") writes cmd
     * x with the same keys.
     */
    public LiveLinkMsg(String cmd) {
        super(cmd);
    }
}
