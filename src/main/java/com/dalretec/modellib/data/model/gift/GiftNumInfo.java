/*
 * Serializable holder of a gift quantity with its title and description, built through its single
 * constructor and readable by Gson from num, num_title and num_desc.
 */
package com.dalretec.modellib.data.model.gift;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 表示礼物的数量、数量的标题、数量的详细说明
 */
public class GiftNumInfo implements Serializable {

    @SerializedName("num")
    public int num;
    @SerializedName("num_title")
    public String numTitle;
    @SerializedName("num_desc")
    public String numDesc;

    public GiftNumInfo(int num, String numTitle, String numDesc) {
        this.num = num;
        this.numTitle = numTitle;
        this.numDesc = numDesc;
    }
}
