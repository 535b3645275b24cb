/*
 * Holds shot video settings read from JSON: an integer interval and an address string. It is
 * stored through Realm, linked from ServerConfig, and removed by ServerConfig's delete.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * 拍摄视频配置信息
 */
public class ShotConfig extends RealmObject {

    @SerializedName("shotinterval")
    public int shotInterval;

    @SerializedName("addr")
    public String addr;

    public int getShotInterval() {
        return shotInterval;
    }

    public void setShotInterval(int interval) {
        this.shotInterval = interval;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
