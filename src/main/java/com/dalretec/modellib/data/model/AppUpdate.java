/*
 * Version update offer parsed by Gson and stored in Realm. Its public fields and getters pass the
 * server's values through unchecked, so an absent key leaves a string null.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * 版本更新信息；upgrade 为 2 时强制更新
 */
public class AppUpdate extends RealmObject {
    @SerializedName("version")
    public String version;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("button")
    public String button;
    @SerializedName("download")
    public String download;
    /**
     * An int, so an absent upgrade key leaves 0 rather than null.
     */
    @SerializedName("upgrade")
    public int upgrade;

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButton() {
        return button;
    }

    public String getDownload() {
        return download;
    }

    public int getUpgrade() {
        return upgrade;
    }
}
