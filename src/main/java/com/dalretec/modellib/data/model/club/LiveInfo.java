/*
 * Holds a live session's cover image, category and target strings as read from JSON.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;

public class LiveInfo {


    @SerializedName("cover_img")
    public String coverImg;
    @SerializedName("live_category")
    public String liveCategory;
    @SerializedName("target")
    public String target;
}
