/*
 * Gson-mapped profile of a voice-seat occupant; VoiceSeatInfo.equals reads only its avatar, so the
 * other fields do not affect equality.
 */
package com.dalretec.modellib.data.model.live.voice;

import com.google.gson.annotations.SerializedName;

public class VoiceUserInfo {

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("gender")
    public String gender;

    @SerializedName("age")
    public String age;

    @SerializedName("avatar")
    public String avatar;
}
