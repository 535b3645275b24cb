/*
 * Holds one media record as read from JSON and stored through Realm. It has ids for the item and
 * its user, a description, the media source address, an avatar image and an avatar video, plus
 * weight, status and creation date. Every field is a String, including those that look numeric, so
 * any numeric use needs parsing first.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * 媒体文件数据项
 */
public class MediaItem extends RealmObject {

    @SerializedName("id")
    public String id;

    @SerializedName("userid")
    public String userId;

    @SerializedName("description")
    public String description;      // 描述信息

    @SerializedName("src")
    public String src;              // 媒体文件地址

    @SerializedName("avatar_video")
    public String avatarVideo;      // 头像视频

    @SerializedName("avatar")
    public String avatar;           // 头像图片

    /**
     * Kept as text: Gson accepts a JSON number or string here. Comparisons on it compare text, so
     * "10" sorts before "9".
     */
    @SerializedName("weight")
    public String weight;

    @SerializedName("status")
    public String status;

    /**
     * This is a plain string, and no date format is parsed or checked here.
     */
    @SerializedName("create_date")
    public String createDate;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getAvatarVideo() {
        return avatarVideo;
    }

    public void setAvatarVideo(String avatarVideo) {
        this.avatarVideo = avatarVideo;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
