/*
 * Realm-stored badge read from JSON: an image string, a name and a description, listed by
 * MedalWall.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

/**
 * 徽章
 */
public class MedalBadge extends RealmObject{
    @SerializedName("image")
    public String image;
    @SerializedName("name")
    public String name;
    @SerializedName("desc")
    public String desc;
}
