/*
 * Red packet details from Gson: the sender in userinfo and the receivers in userlist, either null
 * when absent.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 红包详情：发红包的用户和领取记录
 */
public class UserListResp {
    @SerializedName("userinfo")
    public FriendInfo userInfo;
    @SerializedName("userlist")
    public List<FriendInfo> userList;
}
