/*
 * Summarizes a room by id, image, name, subtitle, icons, headcount and target, plus unread count,
 * content and time fields.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomSummary {

    @SerializedName("roomid")
    public String roomId;
    @SerializedName("image")
    public String image;
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("icons")
    public List<String> icons;
    @SerializedName("headcount")
    public String headcount;
    @SerializedName("target")
    public String target;
    /**
     * Unlike the snake_case keys around it, this key is camelCase; nimUnread and nimTime are
     * primitives, so absent keys give 0, not null.
     */
    @SerializedName("nimUnread")
    public int nimUnread;
    @SerializedName("nim_content")
    public String nimContent;
    @SerializedName("nim_time")
    public long nimTime;


}
