/*
 * Holds a club member as mapped from JSON, with a boolean selected flag and an int type that code
 * can also set through the one-argument constructor.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubMember {

    @SerializedName("nickname")
    public String nickName;
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("gender")
    public String gender;
    @SerializedName("isowner")
    public String isOwner;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("username")
    public String userName;
    @SerializedName("signtext")
    public String signText;
    @SerializedName("userid")
    public String userId;
    //标识是否选中
    @SerializedName("selected")
    public boolean selected;
    /**
     * Stays 0, the value of KIND_0, when built with the no-argument constructor or when the JSON
     * has no type key.
     */
    @SerializedName("type")
    public int type;


    public interface MemberKind {
        int KIND_0 = 0;
        int KIND_1 = 1;
        int KIND_2 = 2;
    }

    public ClubMember(int type){
        this.type = type;
    }

    /**
     * Leaves every field at its default; Gson uses this constructor when creating instances from
     * JSON.
     */
    public ClubMember(){

    }

    @SerializedName("age")
    public String age;
    @SerializedName("icons")
    public List<String> icons;
}
