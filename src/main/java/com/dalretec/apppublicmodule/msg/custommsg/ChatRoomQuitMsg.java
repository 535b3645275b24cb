/*
 * Announces leaving a chat room under CHATROOM_QUIT. It carries the room id and the streams id as
 * separate JSON keys.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 聊天室退出消息
 */
public class ChatRoomQuitMsg extends BaseCustomMsg {

    @SerializedName("roomid")
    public String roomId;

    @SerializedName("streams_id")
    public String streamsId;

    public ChatRoomQuitMsg() {
        super("CHATROOM_QUIT");
    }
}
