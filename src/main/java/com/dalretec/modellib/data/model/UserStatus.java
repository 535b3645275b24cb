/*
 * Holds a user's status flags, read from JSON and stored through Realm: admin, freeze action and
 * freeze user. They are ints rather than booleans, so values other than 0 and 1 pass through
 * unchanged.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * 用户在应用和服务中的状态
 */
public class UserStatus extends RealmObject {
    /**
     * 是否管理员
     */
    @SerializedName("isadmin")
    public int isAdmin;

    /**
     * 冻结操作
     */
    @SerializedName("freeze_action")
    public int freezeAction;

    /**
     * 冻结用户
     */
    @SerializedName("freeze_user")
    public int freezeUser;

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getFreezeAction() {
        return freezeAction;
    }

    public void setFreezeAction(int freezeAction) {
        this.freezeAction = freezeAction;
    }

    public int getFreezeUser() {
        return freezeUser;
    }

    public void setFreezeUser(int freezeUser) {
        this.freezeUser = freezeUser;
    }
}
