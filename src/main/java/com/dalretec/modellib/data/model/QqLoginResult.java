/*
 * Maps a QQ login reply parsed by Gson: result code, timing figures, open id, access and pay
 * tokens, pf and pfkey strings, a message and the token lifetime. It is not stored through Realm.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * QQ登录响应数据项
 */
public class QqLoginResult {

    /**
     * 登录响应
     */
    @SerializedName("ret")
    public int ret;

    /**
     * This is the only long among the timing fields; the others are int.
     */
    @SerializedName("query_authority_cost")
    public long queryAuthorityCost;

    @SerializedName("authority_cost")
    public int authorityCost;

    @SerializedName("openid")
    public String openId;

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("expires_in")
    public int expiresIn;

    @SerializedName("pay_token")
    public String pay_token;

    @SerializedName("pf")
    public String pf;

    @SerializedName("pfkey")
    public String pfKey;

    @SerializedName("msg")
    public String msg;

    /**
     * 登录花费时间
     */
    @SerializedName("login_cost")
    public int loginCost;
}
