/*
 * Profile of the user in a VIP seat, parsed by Gson; username is an int and xingguangValue a plain
 * string, unlike the AnchorInfo object other types read from xingguang.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

public class SeatProfile {
    @SerializedName("userid")
    public String userId;
    //用户id
    @SerializedName("username")
    public int username;
    //用户名称
    @SerializedName("nickname")
    public String nickname;
    //用户昵称
    @SerializedName("avatar")
    public String avatar;
    //用户头像
    @SerializedName("gender")
    public int gender;
    //性别
    @SerializedName("xingguang_value")
    public String xingguangValue;
}
