/*
 * Describes an image by its address, width and height, read from the JSON keys url, w and h and
 * stored through Realm. IconEntry links to one image per icon key, and width and height stay 0
 * when their keys are missing.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * 图片信息
 */
public class ImageInfo3 extends RealmObject {

    @SerializedName("url")
    public String url;   // 图片地址

    @SerializedName("w")
    public int width;    // 图片宽度

    @SerializedName("h")
    public int height;   // 图片高度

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
