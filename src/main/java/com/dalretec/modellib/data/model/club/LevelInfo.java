/*
 * Holds grade and level data with its icon and text; ClubInfo and RoomInfo both nest it under
 * level_info.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;

public class LevelInfo {

    @SerializedName("grade")
    public String grade;
    @SerializedName("level_icon")
    public String levelIcon;
    @SerializedName("level_text")
    public String levelText;
    @SerializedName("level")
    public String level;
}
