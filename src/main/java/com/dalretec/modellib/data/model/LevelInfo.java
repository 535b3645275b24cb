/*
 * Holds a level as parsed from JSON and stored through Realm: its number, an accompanying integer
 * value, a display name and an icon string. The accessors only read and write the fields, and
 * nothing here ties value to level.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * 等级信息
 */
public class LevelInfo extends RealmObject {

    @SerializedName("level")
    public int level;

    @SerializedName("value")
    public int value;

    @SerializedName("name")
    public String name;   // 等级名称

    /**
     * This is a plain string, unlike ImageInfo3, which also carries a size.
     */
    @SerializedName("icon")
    public String icon;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
