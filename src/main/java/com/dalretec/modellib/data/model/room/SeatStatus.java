/*
 * Holds one seat's connection, location and audio and video status, read from camelCase keys;
 * roomId maps to roomID, so the key's exact case must be kept.
 */
package com.dalretec.modellib.data.model.room;

import com.google.gson.annotations.SerializedName;

public class SeatStatus {

    @SerializedName("connectId")
    public String connectId;
    @SerializedName("linkType")
    public String linkType;
    @SerializedName("location")
    public String location;
    @SerializedName("roomID")
    public String roomId;
    @SerializedName("audioStatus")
    public String audioStatus;
    @SerializedName("videoStatus")
    public String videoStatus;


}
