/*
 * Carries the room id and the two record strings returned from JSON under "roomid",
 * "caller_record" and "called_record".
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JoinInfo implements Serializable {

    /**
     * roomid-房间号
     */
    @SerializedName("roomid")
    public String roomId;

    @SerializedName("caller_record")
    public String callerRecord;

    @SerializedName("called_record")
    public String calledRecord;
}
