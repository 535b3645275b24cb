/*
 * Holds one badge entry that Gson parses from JSON and Realm stores. UserProfile keeps these in
 * its growing list and removes them all in its delete. The fields are public with plain getters
 * and setters, and an int field stays 0 when its key is absent.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class BadgeImage extends RealmObject{

    @SerializedName("name")
    public String name;
    @SerializedName("label")
    public String label;
    @SerializedName("level")
    public int level;
    @SerializedName("value")
    public int value;
    @SerializedName("src")
    public String src;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;

    /**
     * Sets only the label, and every other field keeps its Java default of null or 0 until it is
     * set.
     */
    public BadgeImage(String label) {
        this.label = label;
    }

    /**
     * Realm needs a public no-argument constructor to build instances when it reads rows.
     */
    public BadgeImage() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
