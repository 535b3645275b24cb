/*
 * Key/value pair parsed by Gson and stored in Realm as part of the cached configuration.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * 配置中的一项（如举报理由），随 AppConfig 缓存
 */
public class ConfigEntry extends RealmObject {
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;
}
