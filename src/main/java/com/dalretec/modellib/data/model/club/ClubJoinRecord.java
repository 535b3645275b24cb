/*
 * Records a user's membership in a club room with its grade and dateline, all kept as the strings
 * the JSON supplies.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;

public class ClubJoinRecord {
    @SerializedName("userid")
    public String userId;
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("grade")
    public String grade;
    @SerializedName("dateline")
    public String dateline;
}
