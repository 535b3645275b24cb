/*
 * Gathers a room's identity, name, creation time and image with nested data: LevelInfo from the
 * club package, the owner as a UserProfile, and lists of VipHost and SeatInfo entries.
 */
package com.dalretec.modellib.data.model.room;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.club.LevelInfo;
import com.dalretec.modellib.data.model.live.seat.SeatInfo;

import java.util.List;

public class RoomInfo {

    /**
     * id and roomid are separate JSON keys and map to separate fields.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("image")
    public String image;
    @SerializedName("level_info")
    public LevelInfo levelInfo;
    @SerializedName("owner_info")
    public UserProfile ownerInfo;
    @SerializedName("vip_host_info")
    public List<VipHost> vipHostInfo;
    @SerializedName("host_info")
    public List<SeatInfo> hostInfo;

}
