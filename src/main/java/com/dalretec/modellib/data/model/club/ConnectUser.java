/*
 * Holds a connected user's id, nickname, avatar, connect type and location, each left as a JSON
 * string with no parsing.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;

public class ConnectUser {

    @SerializedName("userid")
    public String userId;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("connect_type")
    public String connectType;
    @SerializedName("location")
    public String location;


}
