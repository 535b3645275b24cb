/*
 * Serializable share payload of title, body text, image URL and link, nested in room, start-live
 * and user responses.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 直播分享信息
 */
public class LiveShareInfo implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("body")
    public String body;
    @SerializedName("imgurl")
    public String imgUrl;
    @SerializedName("url")
    public String url;
}
