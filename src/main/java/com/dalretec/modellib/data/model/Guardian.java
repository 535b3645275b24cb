/*
 * Maps guardian status from JSON: a free-call value, an angel flag, a guard score and a list of
 * top gifts. The class itself is not a Realm object.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.gift.Gift;

import io.realm.RealmList;

import java.io.Serializable;

public class Guardian implements Serializable {
    @SerializedName("freecall")
    public long freeCall;
    @SerializedName("is_angel")
    public int isAngel;
    @SerializedName("guardscore")
    public int guardScore;
    /**
     * topGifts is declared as RealmList, which also implements java.util.List.
     */
    @SerializedName("topgifts")
    public RealmList<Gift> topGifts;
}
