/*
 * Realm-stored image reference: a URL plus width and height, which stay strings as they arrive
 * under w and h.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class ImageInfo extends RealmObject{
    @SerializedName("url")
    public String url;
    @SerializedName("w")
    public String width;
    @SerializedName("h")
    public String height;
}
