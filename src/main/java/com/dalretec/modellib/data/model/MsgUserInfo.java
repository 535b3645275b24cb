/*
 * Builds the light user record carried inside messages. Gson can fill it from JSON, or one of two
 * factories can build it from a UserProfile or a SeatUser. Neither factory sets icons, so it stays
 * null unless the JSON supplies it.
 */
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
     * Returns null for a null profile. Otherwise it copies gender, nickname, avatar, userId and
     * vip, and turns the wealth and charm levels into text with String.valueOf, so a level of 5
     * becomes "5".
     */
    public static MsgUserInfo fromUserInfo(UserProfile userInfo) {
        if (userInfo == null) {
            return null;
        }

        MsgUserInfo msgUserInfo = new MsgUserInfo();
        msgUserInfo.gender = userInfo.getGender();
        msgUserInfo.nickname = userInfo.getNickName();
        msgUserInfo.avatar = userInfo.getAvatar();
        msgUserInfo.userId = userInfo.getUserId();
        msgUserInfo.vip = userInfo.getVip();
        // When the profile has no tuhao or charm object, wealth or charmLevel is left null.
        if (userInfo.getTuhao() != null) {
            msgUserInfo.wealth = String.valueOf(userInfo.getTuhao().getLevel());
        }
        if (userInfo.getCharm() != null) {
            msgUserInfo.charmLevel = String.valueOf(userInfo.getCharm().getLevel());
        }

        return msgUserInfo;
    }

    /**
     * Copies only nickname, avatar and userId, so gender and vip stay 0. seatUser must not be
     * null, because its fields are read without a check.
     */
    public static MsgUserInfo fromLiveUser(SeatUser seatUser) {
        MsgUserInfo msgUserInfo = new MsgUserInfo();
        msgUserInfo.nickname = seatUser.nickname;
        msgUserInfo.avatar = seatUser.avatar;
        msgUserInfo.userId = seatUser.userId;
        return msgUserInfo;
    }

}
