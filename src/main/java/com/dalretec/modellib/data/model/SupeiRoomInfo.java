/*
 * Plain Gson model for a supei room: the owner's id, name text, avatar and gender, plus rate
 * options and a keep_supei flag.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupeiRoomInfo {
    @SerializedName("userid")
    public String userId;   //用户ID
    @SerializedName("room_name")
    public String roomName; //房间名
    @SerializedName("female_text")
    public String femaleText;   //文案
    @SerializedName("avatar")
    public String avatar;       //头像
    @SerializedName("gender")
    public String gender;
    /**
     * A plain List rather than a RealmList, so these RateItem objects are not stored in Realm.
     */
    @SerializedName("rate_list")
    public List<RateItem> rateList;
    @SerializedName("keep_supei")
    public String keepSupei;
}
