/*
 * Gson target for a single number; a missing key leaves it at 0.
 */
package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;

public class CountInfo {

    @SerializedName("number")
    public int number;
}
