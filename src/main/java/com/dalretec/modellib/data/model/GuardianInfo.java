/*
 * Realm-stored record parsed from the guardian part of a user profile, with a linked ImageInfo2
 * icon. UserProfile.delete calls delete here so that the icon goes with its owner.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;

import io.realm.RealmObject;

/**
 * Des:守护天使实体
 */
public class GuardianInfo extends RealmObject implements Deletable{

    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("description")
    public String description;
    @SerializedName("icon")
    public ImageInfo2 icon;
    /**
     * Boxed Integer, so a missing is_angel stays null instead of becoming 0, and callers can tell
     * the two cases apart.
     */
    @SerializedName("is_angel")
    public Integer isAngel;
    @SerializedName("freecall")
    public int freeCall;
    @SerializedName("guardscore")
    public int guardScore;

    public GuardianInfo() {
    }

    /**
     * The icon goes before the owner because once deleteFromRealm runs this object is invalid, and
     * reading getIcon() would then throw. A null icon is skipped.
     */
    @Override
    public void delete(){
        if (getIcon() != null)
            getIcon().deleteFromRealm();
        deleteFromRealm();
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ImageInfo2 getIcon() {
        return icon;
    }

    public void setIcon(ImageInfo2 icon) {
        this.icon = icon;
    }

    public Integer getIsAngel() {
        return isAngel;
    }

    public void setIsAngel(Integer isAngel) {
        this.isAngel = isAngel;
    }

    public int getFreeCall() {
        return freeCall;
    }

    public void setFreeCall(int freeCall) {
        this.freeCall = freeCall;
    }

    public int getGuardScore() {
        return guardScore;
    }

    public void setGuardScore(int guardScore) {
        this.guardScore = guardScore;
    }
}
