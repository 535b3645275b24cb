/*
 * Plain Gson model holding only a room id, read from the roomid key.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class RoomRef {
    @SerializedName("roomid")
    public String roomId;
}
