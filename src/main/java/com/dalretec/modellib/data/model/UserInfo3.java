/*
 * Holds a user's profile as read from JSON and stored through Realm: user id, user name, nick name
 * and an avatar string. It also holds two lists of icon strings, under the keys icons and
 * right_icons.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * 用户信息
 **/
public class UserInfo3 extends RealmObject{
    @SerializedName("userid")
    public String userId;

    @SerializedName("username")
    public String userName;

    @SerializedName("nickname")
    public String nickName;

    @SerializedName("avatar")
    public String avatar;

    /**
     * Stored as a Realm list of plain strings rather than linked objects. It is null when the key
     * is absent.
     */
    @SerializedName("icons")
    public RealmList<String> icons;

    /**
     * Kept separately from icons, and each list is read and written independently of the other.
     */
    @SerializedName("right_icons")
    public RealmList<String> rightIcons;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public RealmList<String> getIcons() {
        return icons;
    }

    public void setIcons(RealmList<String> icons) {
        this.icons = icons;
    }

    public RealmList<String> getRightIcons() {
        return rightIcons;
    }

    public void setRightIcons(RealmList<String> rightIcons) {
        this.rightIcons = rightIcons;
    }
}
