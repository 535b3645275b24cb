/*
 * Maps a WeChat authorization token reply parsed by Gson: access and refresh tokens, lifetime,
 * open id, scope, union id and error fields.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 微信授权凭证信息
 */
public class WxAuthToken {

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("expires_in")
    public int expiresIn;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("openid")
    public String openId;

    @SerializedName("scope")
    public String scope;

    @SerializedName("unionid")
    public String unionId;

    /**
     * Starts at 0 and stays 0 when the reply has no errcode.
     */
    @SerializedName("errcode")
    public int errCode = 0;

    @SerializedName("errmsg")
    public String errMsg;
}
