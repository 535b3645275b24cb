/*
 * One VIP seat slot parsed by Gson: state, occupant uid, voice id, host flag, the SeatProfile of
 * its user and a ban_speak flag.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

/**
 * 动态运营贵宾座位
 */
public class VipSeat {
    /**
     * state and banSpeak are ints defaulting to 0, and isAnchor a boolean defaulting to false,
     * when their keys are absent.
     */
    @SerializedName("state")
    public int state;
    //座位状态
    @SerializedName("uid")
    public int uid;
    //对应位置用户ID
    @SerializedName("voice_id")
    public String voiceId;
    //声音ID
    @SerializedName("isAnchor")
    public boolean isAnchor;
    //是否对应房间主播
    @SerializedName("profile")
    public SeatProfile profile;
    //座位用户
    @SerializedName("ban_speak")
    public int banSpeak;
}
