/*
 * Plain Gson data holder for one gift, not stored in Realm. id and giftid are separate keys, and
 * price and num read as 0 when absent.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class GiftInfo {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("giftid")
    public String giftId;
    @SerializedName("image")
    public String image;
    @SerializedName("price")
    public int price;
    @SerializedName("num")
    public int num;
    @SerializedName("desc")
    public String desc;
    @SerializedName("tag")
    public String tag;

}
