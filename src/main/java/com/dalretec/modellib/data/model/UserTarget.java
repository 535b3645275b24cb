/*
 * Gson holder for one entry of MessageList.list, made of a nested UserBrief, a target string and
 * an unChecked flag.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class UserTarget {

    @SerializedName("userinfo")
    public UserBrief userInfo;

    @SerializedName("target")
    public String target;

    /**
     * The key matches the JSON case exactly, and an absent key reads as false.
     */
    @SerializedName("unChecked")
    public boolean unChecked;

    public static class UserBrief {
        @SerializedName("userid")
        public String userId;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("nickname")
        public String nickName;


    }
}
