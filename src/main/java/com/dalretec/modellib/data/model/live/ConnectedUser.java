/*
 * Gson-mapped entry for one connected mic user, holding only its user id and avatar URL.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 连麦用户
 */
public class ConnectedUser{
    @SerializedName("userid")
    public String userId;
    @SerializedName("avatar")
    public String avatar;
}
