/*
 * Describes a VIP host: profile strings plus connect type, status, audio status and ask status,
 * all kept as raw strings; RoomInfo holds a list of these under vip_host_info.
 */
package com.dalretec.modellib.data.model.room;

import com.google.gson.annotations.SerializedName;

public class VipHost {

    @SerializedName("userid")
    public String userId;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("username")
    public String userName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("gender")
    public String gender;
    @SerializedName("connect_type")
    public String connectType;
    @SerializedName("status")
    public String status;
    @SerializedName("audio_status")
    public String audioStatus;
    @SerializedName("ask_status")
    public String askStatus;
    @SerializedName("id")
    public String id;


}
