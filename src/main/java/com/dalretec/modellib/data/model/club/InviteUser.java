/*
 * Describes one invited user: ids, profile fields, invite status and description, a list of icon
 * strings and a list of buttons.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ButtonInfo;

import java.util.List;

public class InviteUser {

    @SerializedName("id")
    public String id;
    @SerializedName("userid")
    public String userId;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("gender")
    public String gender;
    @SerializedName("invite_status")
    public String inviteStatus;
    @SerializedName("describe")
    public String describe;
    @SerializedName("icons")
    public List<String> icons;
    /**
     * The JSON key is singular but holds an array, so each element maps to one ButtonInfo in the
     * list.
     */
    @SerializedName("button")
    public List<ButtonInfo> buttons;


}
