/*
 * Stores a button's text and tag as a Realm object mapped from JSON, with one getter and one
 * setter for each field.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.a4;

import java.io.Serializable;

public class ChatRequest_SendMsg_Button extends RealmObject implements Serializable, a4 {
    @SerializedName("text")
    public String text;
    @SerializedName("tag")
    public String tag;

    /**
     * v/m and B/q carry the same names as the text and tag accessors in ButtonInfo.
     */
    @Override
    public String v() {
        return text;
    }

    @Override
    public void m(String text) {
        this.text = text;
    }

    @Override
    public String B() {
        return tag;
    }

    @Override
    public void q(String tag) {
        this.tag = tag;
    }
}
