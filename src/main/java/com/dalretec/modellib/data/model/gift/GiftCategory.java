/*
 * Gson-mapped gift category: a name and its list of Gift objects.
 */
package com.dalretec.modellib.data.model.gift;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftCategory {
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("gift_list")
    public List<Gift> giftList;
}
