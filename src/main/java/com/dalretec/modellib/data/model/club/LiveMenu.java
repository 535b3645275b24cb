/*
 * Combines the is_start flag string, the current LiveInfo and a list of LiveMenuItem entries.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveMenu {

    @SerializedName("is_start")
    public String isStart;
    @SerializedName("live_info")
    public LiveInfo liveInfo;
    @SerializedName("live_menu")
    public List<LiveMenuItem> liveMenu;

}
