/*
 * Serializable, Gson-mapped text for a club invite, holding one title and description pair, a
 * second pair under my_ keys, a club avatar and a target string.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClubInviteData implements Serializable {

    @SerializedName("title")
    public String title;
    @SerializedName("describe")
    public String describe;
    @SerializedName("my_title")
    public String myTitle;
    @SerializedName("my_describe")
    public String myDescribe;
    @SerializedName("club_avatar")
    public String clubAvatar;
    @SerializedName("target")
    public String target;
}
