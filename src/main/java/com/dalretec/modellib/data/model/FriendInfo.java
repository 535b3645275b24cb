/*
 * A user shown in red packet details, parsed by Gson; every field is an optional string that stays
 * null when absent.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 红包详情中的一位用户：发红包的人或领取的人
 */
public class FriendInfo {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("remark")
    public String remark;
    @SerializedName("description")
    public String description;
    @SerializedName("pac_text")
    public String pacText;
}
