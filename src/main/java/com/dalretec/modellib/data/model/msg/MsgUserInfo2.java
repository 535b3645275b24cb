/*
 * Gson-mapped profile of a message sender or chat peer. It holds identity and display colour,
 * charm, wealth and vip values as strings, integer gender, delete and top flags, and a target
 * string.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ImageInfo3;

import java.util.List;

public class MsgUserInfo2  {

    @SerializedName("userid")
    public String userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("gender")
    public int gender;
    @SerializedName("charm")
    public String charm;
    @SerializedName("wealth")
    public String wealth;
    @SerializedName("vip")
    public String vip;
    @SerializedName("delete_disabled")
    public int deleteDisabled;
    @SerializedName("top")
    public int top;
    @SerializedName("target")
    public String target;
    /**
     * Icons come in two forms, plain strings under icons and ImageInfo3 objects under new_icons,
     * and each list is mapped on its own.
     */
    @SerializedName("icons")
    public List<String> icons;
    @SerializedName("room_nickname_color")
    public String roomNicknameColor;
    @SerializedName("new_icons")
    public List<ImageInfo3> newIcons;
}
