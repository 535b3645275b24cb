/*
 * Gson reply holding the photo list; items is null when the key is absent.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 相册保存后返回的照片列表
 */
public class ItemListResp {
    @SerializedName("items")
    public List<MediaItem> items;
}
