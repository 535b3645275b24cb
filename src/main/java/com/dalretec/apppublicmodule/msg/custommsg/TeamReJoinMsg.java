/*
 * Command payload typed ROOM_ABNORMAL_OUT, built on CustomCmdMsg, carrying only the room id from
 * msgroomid.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 异常退群重新加入群组消息
 */

public class TeamReJoinMsg extends CustomCmdMsg {

    public TeamReJoinMsg() {
        super(CustomMsgType.ROOM_ABNORMAL_OUT);
    }

    /**
     * msgroomid
     */
    @SerializedName("msgroomid")
    public String roomId;
}
