/*
 * Carries a pinned floating chat-room message, typed CHATROOM_TOP, whose whole content is one
 * BubbleMsgInfo read from the JSON key info.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.msg.BubbleMsgInfo;

/**
 * 悬浮消息：置顶信息
 */

public class MsgPlacement extends BaseCustomMsg {

    public MsgPlacement() {
        super(CustomMsgType.CHATROOM_TOP);
    }

    @SerializedName("info")
    public BubbleMsgInfo info;
}
