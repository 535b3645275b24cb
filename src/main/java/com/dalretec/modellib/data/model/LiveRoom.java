/*
 * Describes a live room as read from JSON and stored through Realm. It holds a message room id
 * kept apart from the room id and room code, a category, a play stream address, the nested anchor
 * data and an integer status. The class only stores and returns these values.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.live.AnchorInfo;

import io.realm.RealmObject;

/**
 * 直播间信息
 */
public class LiveRoom extends RealmObject {

    @SerializedName("msgroomid")
    public String msgRoomId;      // 消息房间号

    /**
     * The JSON key is upper-case ID, unlike the lower-case keys around it. Gson matches names
     * exactly, so a reply using lower-case id would leave this null.
     */
    @SerializedName("ID")
    public String id;             // 直播间ID

    @SerializedName("roomcode")
    public String roomCode;

    @SerializedName("live_category")
    public String liveCategory;   // 直播分类

    @SerializedName("playaddr")
    public String playAddr;       // 直播流地址

    /**
     * The anchor object arrives under the key xingguang and is stored as a linked Realm object.
     */
    @SerializedName("xingguang")
    public AnchorInfo anchorInfo; // 主播信息

    @SerializedName("status")
    public int status;            // 状态

    public AnchorInfo getAnchorInfo() {
        return anchorInfo;
    }

    public void setAnchorInfo(AnchorInfo anchorInfo) {
        this.anchorInfo = anchorInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int s) {
        this.status = s;
    }

    public String getId() {
        return id;
    }

    public void setId(String roomId) {
        this.id = roomId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getMsgRoomId() {
        return msgRoomId;
    }

    public void setMsgRoomId(String id) {
        this.msgRoomId = id;
    }

    public String getPlayAddr() {
        return playAddr;
    }

    public void setPlayAddr(String addr) {
        this.playAddr = addr;
    }

    public String getLiveCategory() {
        return liveCategory;
    }

    public void setLiveCategory(String category) {
        this.liveCategory = category;
    }
}
