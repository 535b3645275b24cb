/*
 * Holds the main server settings as parsed from JSON and stored through Realm. It has a nested
 * shot config, live show and limited flags as integers, a live mode address string, a fallback
 * VideoInfo and a QQ string. AppConfig.delete reaches this object through its own delete method.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;

import io.realm.RealmObject;

/**
 * 应用配置
 */
public class ServerConfig extends RealmObject implements Deletable {

    // 拍摄视频相关
    @SerializedName("pron")
    public ShotConfig pron;

    // 直播拉流相关
    @SerializedName("liveshow")
    public int liveShow;

    // 直播拉流地址
    @SerializedName("livemode")
    public String liveMode;

    // 备用拉流地址
    @SerializedName("livemode_lower")
    public VideoInfo liveModeLower;

    // QQ
    @SerializedName("qq")
    public String qq;

    // 充值和购买权限管理
    @SerializedName("limited")
    public int limited;

    // 是否开启直播
    public int getLiveShow() {
        return liveShow;
    }

    public void setLiveShow(int liveShowOpen) {
        this.liveShow = liveShowOpen;
    }

    public int getLimited() {
        return limited;
    }

    public void setLimited(int limit) {
        this.limited = limit;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public ShotConfig getPron() {
        return pron;
    }

    public void setPron(ShotConfig config) {
        this.pron = config;
    }

    public String getLiveMode() {
        return liveMode;
    }

    public void setLiveMode(String mode) {
        this.liveMode = mode;
    }

    public VideoInfo getLiveModeLower() {
        return liveModeLower;
    }

    public void setLiveModeLower(VideoInfo lower) {
        this.liveModeLower = lower;
    }

    /**
     * Removes the shot config first and then this object. After deleteFromRealm this object can no
     * longer be read, so getPron must run before it.
     */
    @Override
    public void delete() {
        if (null != getPron()) {
            getPron().deleteFromRealm();
        }
        deleteFromRealm();
    }
}
