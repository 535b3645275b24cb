/*
 * Plain Gson data holder for a brief user entry, not stored in Realm. userid is an int here, so a
 * quoted "123" still parses but a non-numeric id makes Gson throw. age is a String and keeps its
 * text as sent.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class UserSummary {

    @SerializedName("userid")
    public int userId;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("gender")
    public int gender;
    @SerializedName("age")
    public String age;
    @SerializedName("signtext")
    public String signText;
    @SerializedName("goldcoin")
    public String goldCoin;
    @SerializedName("isfollowed")
    public int isFollowed;
    @SerializedName("lastlogin")
    public String lastLogin;
    @SerializedName("dateline")
    public String dateline;
    @SerializedName("distance")
    public String distance;



}
