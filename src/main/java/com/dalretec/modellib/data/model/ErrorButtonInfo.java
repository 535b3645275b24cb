/*
 * Pairs an error message ("content") with a single ButtonInfo parsed from the "button" key.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorButtonInfo implements Serializable {
    @SerializedName("content")
    public String content;
    @SerializedName("button")
    public ButtonInfo button;
}
