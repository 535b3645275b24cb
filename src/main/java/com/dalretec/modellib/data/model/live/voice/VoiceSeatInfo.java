/*
 * Gson-mapped record of one voice-room seat, with a custom equality that compares only the user
 * id, the status and the occupant's avatar.
 */
package com.dalretec.modellib.data.model.live.voice;

import com.google.gson.annotations.SerializedName;

public class VoiceSeatInfo {
    @SerializedName("channelid")
    public String channelId;
    @SerializedName("userinfo")
    public VoiceUserInfo userInfo;
    @SerializedName("voice_id")
    public String voiceId;
    @SerializedName("live_userid")
    public String liveUserId;
    @SerializedName("speakVolume")
    public int speakVolume;
    @SerializedName("userid")
    public String userId;
    @SerializedName("location")
    public int location;
    @SerializedName("status")
    public int status;

    @Override
    public boolean equals(Object obj) {
        if(obj == null || !(obj instanceof VoiceSeatInfo)){
            return false;
        }
        VoiceSeatInfo info = (VoiceSeatInfo) obj;
        // Because && binds tighter than ||, a null userId here skips the id check, and only the
        // status is compared.
        if(userId != null && !userId.equals(info.userId)|| info.status != status){
            return false;
        }
        if(info.userInfo == null && this.userInfo == null){
            return true;
        }
        // If only one side has user info, the two are unequal. If both have it, they are equal
        // when the other's avatar matches this one's or when this avatar is null.
        if(info.userInfo != null && this.userInfo != null
                && ((info.userInfo.avatar != null && info.userInfo.avatar.equals(userInfo.avatar)) || userInfo.avatar == null)){
            return true;
        }
        return false;
    }
}
