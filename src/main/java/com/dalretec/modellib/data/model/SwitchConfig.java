/*
 * Feature switch stored in Realm; an absent female_video key leaves the int at 0.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * 功能开关，随 AppConfig 缓存；1 为开
 */
public class SwitchConfig extends RealmObject {
    @SerializedName("female_video")
    public int femaleVideoSwitch;

    public int getFemaleVideoSwitch() {
        return femaleVideoSwitch;
    }
}
