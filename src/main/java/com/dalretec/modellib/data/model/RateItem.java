/*
 * Plain Gson model for one selectable rate option, with a tip, a price text and amount, a success
 * message, a supei id and a default-checked flag.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class RateItem {
    @SerializedName("tip")
    public String tip;
    @SerializedName("price_text")
    public String priceText;            //金额描述
    @SerializedName("price")
    public String price;                //金额
    @SerializedName("success_tips")
    public String successTips;
    @SerializedName("supei_id")
    public String supeiId;          //速配ID
    /**
     * A string, not a boolean.
     */
    @SerializedName("is_checked")
    public String isChecked;           //默认选中
}
