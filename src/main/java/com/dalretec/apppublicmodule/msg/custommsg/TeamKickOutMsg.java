/*
 * Kick-out notice typed ROOM_ADMIN_OUT; unlike most payloads here it extends CustomCmdMsg.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 踢出群组消息
 */

public class TeamKickOutMsg extends CustomCmdMsg {

    public TeamKickOutMsg() {
        super(CustomMsgType.ROOM_ADMIN_OUT);
    }

    /**
     * msgroomid
     * userids
     * msg
     */
    @SerializedName("msgroomid")
    public String roomId;
    /**
     * A JSON array, so one message can name several users; it is null when the key is missing.
     */
    @SerializedName("userids")
    public List<String> userIds;
    @SerializedName("msg")
    public String message;
}
