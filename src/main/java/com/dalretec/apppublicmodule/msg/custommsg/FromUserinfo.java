/*
 * Compact sender profile embedded in GiftMsg under from_userinfo. fromUserProfile builds it from a
 * full UserProfile.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.UserProfile;

import java.io.Serializable;

public class FromUserinfo implements Serializable {
    @SerializedName("userid")
    public String userId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("gender")
    public int gender;

    @SerializedName("wealth")
    public int wealth;

    @SerializedName("vip")
    public int vip;

    /**
     * Copies gender, nickname, user id and vip directly. profile is dereferenced without a check,
     * so callers must pass a non-null one.
     */
    public static FromUserinfo fromUserProfile(UserProfile profile) {
        FromUserinfo userinfo = new FromUserinfo();
        userinfo.gender = profile.gender;
        userinfo.nickname = profile.nickName;
        userinfo.userId = profile.userId;
        userinfo.vip = profile.vip;
        // When tuhao is null, wealth keeps its default 0. Otherwise it takes the tuhao level, so
        // level 5 gives wealth 5.
        if (profile.tuhao != null) {
            userinfo.wealth = profile.tuhao.level;
        }
        return userinfo;
    }
}
