/*
 * Serializable, Gson-mapped prize of a random box, holding an image reference and a display name.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RandomBoxPrizeData implements Serializable {

    @SerializedName("img")
    public String img;
    @SerializedName("name")
    public String name;
}
