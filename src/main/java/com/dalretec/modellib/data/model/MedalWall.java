/*
 * Realm-stored medal wall: a title, a subtitle and a badge list, with the total and lighten counts
 * kept as raw strings.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * 勋章墙
 */
public class MedalWall extends RealmObject{
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    /**
     * Kept as a RealmList, so the badges are saved as linked Realm objects along with the wall.
     */
    @SerializedName("medallist")
    public RealmList<MedalBadge> medallist;
    @SerializedName("total")
    public String total;
    @SerializedName("lighten")
    public String lighten;
}
