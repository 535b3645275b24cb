/*
 * Gson-mapped pair of a user id, kept as text, and that user's integer speaking volume.
 */
package com.dalretec.modellib.data.model.live.voice;

import com.google.gson.annotations.SerializedName;

public class VoiceVolumeInfo {

    @SerializedName("uid")
    public String uid;

    @SerializedName("volume")
    public int volume;
}
