/*
 * Wraps a single target string read from the target key.
 */
package com.dalretec.modellib.data.model.room;

import com.google.gson.annotations.SerializedName;

public class LiveTarget {

    @SerializedName("target")
    public String target;

}
