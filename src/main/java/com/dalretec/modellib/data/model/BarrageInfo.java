/*
 * Holds one barrage (on-screen message) entry that Gson fills from JSON through the
 * @SerializedName keys. The fields cover text, count and colours, and an optional gift block with
 * sender and receiver. Any key missing from the JSON leaves its field at the Java default: null
 * for objects, false for isGift, 0 for showTime and 0.0 for opacity.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.gift.GiftInMsg;

import java.io.Serializable;

/**
 * The type Barrage info.
 */
public class BarrageInfo implements Serializable {
    /**
     * 标题
     */
    @SerializedName("title")
    public String title;
    /**
     * 小标题
     */
    @SerializedName("subtitle")
    public String subtitle;
    /**
     * 数量
     */
    @SerializedName("number")
    public String number;

    /**
     * 是否展示礼物信息
     */
    @SerializedName("isGift")
    public boolean isGift;

    /**
     * showTime is a plain long, and nothing in this class says what unit it is in. It reads 0 when
     * the JSON carries no showTime key.
     */
    @SerializedName("showTime")
    public long showTime;

    /**
     * 礼物信息
     */
    @SerializedName("gift")
    public GiftInMsg gift;
    /**
     * 送礼物的人
     */
    @SerializedName("from_userinfo")
    public MsgUserInfo fromUserInfo;
    /**
     * 接收礼物的人
     */
    @SerializedName("to_userinfo")
    public MsgUserInfo toUserInfo;

    /**
     * 头像
     */
    @SerializedName("avatar")
    public String avatar;
    /**
     * 链接
     */
    @SerializedName("url")
    public String url;

    /**
     * 标题颜色
     */
    @SerializedName("title_color")
    public String titleColor;
    /**
     * 子标题颜色
     */
    @SerializedName("subtitle_color")
    public String subtitleColor;
    /**
     * 背景图
     */
    @SerializedName("ext_image")
    public String extImage;
    /**
     * 背景颜色
     */
    @SerializedName("bgcolor")
    public String bgColor;
    /**
     * 透明度
     */
    @SerializedName("opacity")
    public float opacity;
}
