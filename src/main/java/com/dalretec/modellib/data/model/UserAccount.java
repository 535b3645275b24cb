/*
 * Account returned by login or registration, stored in Realm together with its session
 * configuration. The user id, signature and password are kept exactly as received.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 登录账号：登录、注册接口返回，缓存在 Realm 中。主键固定为 1，只保留一个账号。
 */
public class UserAccount extends RealmObject {
    @SerializedName("userid")
    public String userId;
    @SerializedName("usersig")
    public String userSig;
    @SerializedName("password")
    public String password;
    @SerializedName("setinfo")
    public int setInfo;
    @SerializedName("session")
    public AppConfig session;

    /**
     * The JSON never sets this field; its value comes only from the constructor.
     */
    @Expose
    @PrimaryKey
    public int cacheVersion;

    /**
     * Gson also builds instances through this constructor, so a parsed account carries key 1
     * before it is stored.
     */
    public UserAccount() {
        cacheVersion = 1;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public int getSetInfo() {
        return setInfo;
    }

    public AppConfig getSession() {
        return session;
    }
}
