/*
 * Realm-stored popup ad: an id, a foreground and a background image, a target, a callback and a
 * close flag.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class PopupAd extends RealmObject {
    @SerializedName("id")
    public String id;
    @SerializedName("image")
    public ImageInfo3 image;
    @SerializedName("target")
    public String target;
    /**
     * Kept as the raw JSON string rather than a boolean.
     */
    @SerializedName("allow_close")
    public String allowClose;
    @SerializedName("callback")
    public String callback;
    @SerializedName("bg_img")
    public ImageInfo3 bgImg;
}
