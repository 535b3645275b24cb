/*
 * Plain Gson model for a user profile card: identity, avatar, age, signature, coins, follow state,
 * distance, last login and a new-user flag.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class UserInfo2 {

    /**
     * An int here, while SupeiRoomInfo and ChatSetting keep userid as a string, so converting
     * between them needs parsing or formatting.
     */
    @SerializedName("userid")
    public int userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    /**
     * An int here, while SupeiRoomInfo reads gender as a string.
     */
    @SerializedName("gender")
    public int gender;
    @SerializedName("age")
    public String age;
    @SerializedName("signtext")
    public String signText; //签名
    @SerializedName("goldcoin")
    public String goldCoin; //金币
    /**
     * An int, so callers test its value rather than a boolean.
     */
    @SerializedName("isfollowed")
    public int isFollowed;  //是否关注该用户
    @SerializedName("dateline")
    public String dateline;
    @SerializedName("distance")
    public String distance; //距离
    @SerializedName("lastlogin")
    public String lastLogin;//最近一次登录
    @SerializedName("isnew")
    public String isNew;
}
