/*
 * Banner image, stored in Realm with its content: src is the picture address and href is where a
 * tap leads.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * 轮播中的一张图：图片地址和点击目标
 */
public class GalleryItem extends RealmObject {
    @SerializedName("src")
    public String src;
    @SerializedName("href")
    public String href;

    public String getSrc() {
        return src;
    }

    public String getHref() {
        return href;
    }
}
