/*
 * WeChat profile parsed by Gson. The avatar field is filled from headimgurl, and accessToken from
 * the access_token key when present.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 微信用户信息（sns/userinfo），accessToken 由授权结果填入
 */
public class WXUserInfo implements TPUserInfo {
    @SerializedName("openid")
    public String openId;
    @SerializedName("unionid")
    public String unionId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("headimgurl")
    public String avatar;
    @SerializedName("access_token")
    public String accessToken;
}
