/*
 * Describes one club: room and owner ids, name, notice, image and creation time as strings, plus
 * nested level data from the level_info key.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;

public class ClubInfo {

    @SerializedName("level_info")
    public LevelInfo levelInfo;
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("userid")
    public String userId;
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("notice")
    public String notice;
    @SerializedName("image")
    public String image;
    @SerializedName("create_time")
    public String createTime;

}
