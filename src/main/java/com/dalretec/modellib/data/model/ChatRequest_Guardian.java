/*
 * Stores guardian details for a chat request as a Realm object mapped from JSON: an angel flag, a
 * description, a guard score and button text. The overrides read and write these four fields
 * directly.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.y3;

import java.io.Serializable;

public class ChatRequest_Guardian extends RealmObject implements Serializable, y3 {
    /**
     * isAngel is an int read from the "is_angel" key, not a boolean, so a missing key gives 0.
     */
    @SerializedName("is_angel")
    public int isAngel;
    @SerializedName("description")
    public String description;
    @SerializedName("guardscore")
    public int guardScore;
    @SerializedName("button")
    public String button;

    @Override
    public int p0() {
        return isAngel;
    }

    @Override
    public void E(int isAngel) {
        this.isAngel = isAngel;
    }

    @Override
    public String i() {
        return description;
    }

    @Override
    public void f(String description) {
        this.description = description;
    }

    @Override
    public int u0() {
        return guardScore;
    }

    @Override
    public void r(int guardScore) {
        this.guardScore = guardScore;
    }

    /**
     * I() and K(String) get and set the button text.
     */
    @Override
    public String I() {
        return button;
    }

    @Override
    public void K(String button) {
        this.button = button;
    }
}
