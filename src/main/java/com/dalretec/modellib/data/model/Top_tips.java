/*
 * Stores a single tip's text and colour as a Realm object mapped from JSON. The overrides pair
 * k1/L0 for color and v/m for text.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.q6;

import java.io.Serializable;

public class Top_tips extends RealmObject implements Serializable, q6 {

    @SerializedName("text")
    public String text;
    @SerializedName("color")
    public String color;

    /**
     * k1() returns color; L0(String) sets it.
     */
    @Override
    public String k1() {
        return color;
    }

    @Override
    public void L0(String color) {
        this.color = color;
    }

    @Override
    public String v() {
        return text;
    }

    @Override
    public void m(String text) {
        this.text = text;
    }
}
