/*
 * Plain Gson model, not stored in Realm, for a menu entry: an icon, a label and a target string.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

public class MenuItem {
    @SerializedName(value = "icon")
    public String icon;
    @SerializedName(value = "label")
    public String label;
    @SerializedName(value = "target")
    public String target;
}
