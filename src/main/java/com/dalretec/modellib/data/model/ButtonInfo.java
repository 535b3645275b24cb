/*
 * Maps a server button description (text, delay, tag, colours, click-close flag) from JSON with
 * Gson. The class is also a RealmObject, so it can be stored in a Realm and written to Java
 * serialization. Each override pairs a setter with a getter on a single field.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.t3;

import java.io.Serializable;

public class ButtonInfo extends RealmObject implements Serializable, t3 {

    @SerializedName("text")
    public String text;

    /**
     * Unlike the other values, delay is an int, so a missing "delay" key gives 0.
     */
    @SerializedName("delay")
    public int delay;

    @SerializedName("tag")
    public String tag;

    @SerializedName("text_color")
    public String textColor;

    @SerializedName("background_color")
    public String backgroundColor;

    /**
     * clickClose comes from the "clickclose" key and is kept as text, not as a boolean.
     */
    @SerializedName("clickclose")
    public String clickClose;

    /**
     * m/v (text) and q/B (tag) use the same names as in ChatRequest_SendMsg_Button and Top_tips.
     * P/Z0, c2/s1, w1/f3 and l2/V3 cover delay, textColor, backgroundColor and clickClose.
     */
    @Override
    public void m(String text) {
        this.text = text;
    }
    @Override
    public String v() {
        return text;
    }
    @Override
    public void P(int delay) {
        this.delay = delay;
    }
    @Override
    public int Z0() {
        return delay;
    }
    @Override
    public void q(String tag) {
        this.tag = tag;
    }
    @Override
    public String B() {
        return tag;
    }
    @Override
    public void c2(String textColor) {
        this.textColor = textColor;
    }
    @Override
    public String s1() {
        return textColor;
    }
    @Override
    public void w1(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
    @Override
    public String f3() {
        return backgroundColor;
    }
    @Override
    public void l2(String clickClose) {
        this.clickClose = clickClose;
    }
    @Override
    public String V3() {
        return clickClose;
    }
}
