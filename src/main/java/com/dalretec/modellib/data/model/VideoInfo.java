/*
 * Wraps one video string for Realm storage; ServerConfig uses it as its fallback live address.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;

import io.realm.RealmObject;

/**
 * 视频信息
 */
public class VideoInfo extends RealmObject implements Deletable {

    @SerializedName("video")
    public String video;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * This object has no linked children, so deleting it only removes itself.
     */
    @Override
    public void delete() {
        deleteFromRealm();
    }
}
