/*
 * Wraps a single url string parsed by Gson; it is not a Realm object.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 链接地址
 */
public class UrlInfo {

    @SerializedName("url")
    public String url;
}
