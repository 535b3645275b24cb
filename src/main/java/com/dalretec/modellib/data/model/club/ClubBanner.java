/*
 * Carries a club banner's title, description, avatar and one button, mapped by Gson from the JSON
 * keys named in each annotation.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ButtonInfo;

public class ClubBanner {
    @SerializedName("title")
    public String title;
    @SerializedName("describe")
    public String describe;
    @SerializedName("club_avatar")
    public String clubAvatar;
    @SerializedName("button")
    public ButtonInfo button;
}
