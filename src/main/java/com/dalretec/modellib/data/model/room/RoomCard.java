/*
 * Holds a room card's description, image URL, room id and title; the description field reads the
 * JSON key descript.
 */
package com.dalretec.modellib.data.model.room;

import com.google.gson.annotations.SerializedName;

public class RoomCard {

    @SerializedName("descript")
    public String description;
    @SerializedName("img_url")
    public String imageUrl;
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("title")
    public String title;

}
