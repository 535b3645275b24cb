/*
 * Plain Gson model for share settings: an image URL plus app ids for the weixin and qq sections.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class ShareConfig {
    @SerializedName("image")
    public String imageUrl;
    @SerializedName("weixin")
    public WeixinConfig weixin;
    @SerializedName("qq")
    public QqConfig qq;

    public static class WeixinConfig {
        @SerializedName("appid")
        public String appId;
        /**
         * The JSON key is spelled secrect, so it has to stay that way to match the incoming data,
         * while the field name can change freely.
         */
        @SerializedName("secrect")
        public String secret;
    }

    public static class QqConfig {
        @SerializedName("appid")
        public String appId;
    }
}
