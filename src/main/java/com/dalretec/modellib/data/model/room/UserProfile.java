/*
 * Holds a user's profile fields as mapped from JSON.
 */
package com.dalretec.modellib.data.model.room;

import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("userid")
    public String userId;
    @SerializedName("username")
    public String userName;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("avatar")
    public String avatar;
    /**
     * gender is an int here, while VipHost, ClubMember and InviteUser keep gender as a string, so
     * values are not interchangeable without conversion.
     */
    @SerializedName("gender")
    public int gender;
    @SerializedName("age")
    public String age;
    @SerializedName("signtext")
    public String signText;
}
