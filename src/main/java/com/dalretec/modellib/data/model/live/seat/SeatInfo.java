/*
 * Gson-mapped record of one live-room seat, holding who sits there, that user's profile, position,
 * and the speaking, audio and video state.
 */
package com.dalretec.modellib.data.model.live.seat;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.live.SeatProfile;

/**
 * SeatUser.listFromRoomAndSeats treats a seat as empty and skips it when the seat is null, lacks
 * userInfo, has uid 0 or has an empty userId.
 */
public class SeatInfo {

    //坐席ID
    @SerializedName("id")
    public String seatId;

    // 声音ID
    @SerializedName("voice_id")
    public String voiceId;

    @SerializedName("live_type")
    public String liveType;

    // 用户id
    @SerializedName("userid")
    public String userId;

    // 用户信息
    @SerializedName("userinfo")
    public SeatProfile userInfo;

    // 用户id(uid)
    @SerializedName("uid")
    public int uid;

    // 位置
    @SerializedName("location")
    public int location;

    // 当前状态
    @SerializedName("status")
    public String status;

    // 是否禁言
    @SerializedName("ban_speak")
    public int banSpeak;

    //是否开启语音
    @SerializedName("isaudio")
    public int isAudio;
    
    @SerializedName("audio_status")
    public String audioStatus;

    // 是否开启视频
    @SerializedName("isvideo")
    public int isVideo;

    /**
     * The key string must match the incoming JSON exactly, so changing its spelling would stop
     * Gson from filling this field.
     */
    @SerializedName("vedio_status")
    public String videoStatus;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("videoMuted")
    public boolean videoMuted;

    @SerializedName("dicePoint")
    public int dicePoint;

}
