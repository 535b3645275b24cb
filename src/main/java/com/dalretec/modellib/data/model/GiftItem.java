/*
 * Carries one gift entry parsed by Gson: title, subtitle, description and guard score strings,
 * plus a nested Gift and its gift_num count. It is not stored through Realm.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.gift.Gift;

/**
 * 礼物项
 */
public class GiftItem {

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("guardscore")
    public String guardScore;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("gift")
    public Gift gift;

    @SerializedName("gift_num")
    public int giftNum;
}
