/*
 * Labelled profile value stored in Realm; name and value are strings kept exactly as the server
 * sends them.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * 资料页的一条“名称：值”，随 UserProfile 缓存
 */
public class KeyValuePair extends RealmObject {
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
