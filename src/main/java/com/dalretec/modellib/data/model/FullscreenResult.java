/*
 * Gson target for a reply that carries error, fullscreen id and target strings; any absent key
 * stays null.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class FullscreenResult {

    @SerializedName("error")
    public String error;
    @SerializedName("fullscreenid")
    public String fullscreenId;
    @SerializedName("target")
    public String target;
}
