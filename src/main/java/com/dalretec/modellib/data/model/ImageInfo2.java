/*
 * Realm-stored image reference parsed by Gson. The JSON keys w and h fill width and height, which
 * stay 0 when absent, and GuardianInfo removes it with deleteFromRealm inside its own delete.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ImageInfo2 extends RealmObject {

    @SerializedName("url")
    public String url;
    @SerializedName("w")
    public int width;
    @SerializedName("h")
    public int height;

    public ImageInfo2() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
