package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.live.seat.SeatUser;

import java.io.Serializable;
import java.util.List;

/**
 * 用户基础信息
 */
public class MsgUserInfo implements Serializable {

    @SerializedName("userid")
    public String userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("wealth")
    public String wealth;
    @SerializedName("charm_level")
    public String charmLevel;
    @SerializedName("vip")
    public int vip;
    @SerializedName("gender")
    public int gender;
    @SerializedName("icons")
    public List<String> icons;

    /**
     * Returns null on null input; wealth and charmLevel stay null when their source objects are
     * missing.
     */
    public static MsgUserInfo fromUserInfo(UserProfile userInfo) {
        if (userInfo == null) {
            return null;
        }

        MsgUserInfo msgUserInfo = new MsgUserInfo();
        msgUserInfo.gender = userInfo.p();
        msgUserInfo.nickname = userInfo.d();
        msgUserInfo.avatar = userInfo.c();
        msgUserInfo.userId = userInfo.a();
        msgUserInfo.vip = userInfo.G();
        if (userInfo.F() != null) {
            // The level value is turned into text with String.valueOf, e.g. 5 becomes "5".
            msgUserInfo.wealth = String.valueOf(userInfo.F().C());
        }
        if (userInfo.E() != null) {
            msgUserInfo.charmLevel = String.valueOf(userInfo.E().C());
        }

        return msgUserInfo;
    }

    /**
     * Copies only nickname, avatar and userId; a null seatUser throws NullPointerException here.
     */
    public static MsgUserInfo fromLiveUser(SeatUser seatUser) {
        MsgUserInfo msgUserInfo = new MsgUserInfo();
        msgUserInfo.nickname = seatUser.nickname;
        msgUserInfo.avatar = seatUser.avatar;
        msgUserInfo.userId = seatUser.userId;
        return msgUserInfo;
    }

}
