/*
 * Describes one live menu entry by icon, name, description, state and category; state stays a
 * string, so callers compare its text.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;

public class LiveMenuItem {

    @SerializedName("icon")
    public String icon;
    @SerializedName("name")
    public String name;
    @SerializedName("describe")
    public String describe;
    @SerializedName("state")
    public String state;
    @SerializedName("live_category")
    public String liveCategory;


}
