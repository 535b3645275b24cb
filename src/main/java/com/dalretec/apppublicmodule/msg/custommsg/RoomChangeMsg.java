/*
 * Carries a new group name, typed MSG_ROOM_NAME; the name sits under the JSON key msgroomname.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 修改群名
 */

public class RoomChangeMsg extends BaseCustomMsg {

    public RoomChangeMsg() {
        super(CustomMsgType.MSG_ROOM_NAME);
    }

    @SerializedName("msgroomname")
    public String roomName;
}
