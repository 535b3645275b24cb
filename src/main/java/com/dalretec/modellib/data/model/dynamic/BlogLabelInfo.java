/*
 * Holds one label attached to blogs and comments: a value, a level, a name and two icon strings.
 * Gson fills it, Realm stores it, and Serializable lets a parent be serialized along with it. Each
 * m7 override reads or writes a single field.
 */
package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.m7;

import java.io.Serializable;

public class BlogLabelInfo extends RealmObject implements Serializable, m7 {

    @SerializedName("value")
    public String value;
    @SerializedName("level")
    public String level;
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    /**
     * icons is a single String kept apart from icon. b0() and t0(String) reach icons, while e()
     * and j(String) reach icon.
     */
    @SerializedName("icons")
    public String icons;

    public BlogLabelInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Realm proxy accessors

    @Override
    public String C() {
        return level;
    }

    @Override
    public String b() {
        return name;
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    @Override
    public String b0() {
        return icons;
    }

    @Override
    public String e() {
        return icon;
    }

    @Override
    public void j(String icon) {
        this.icon = icon;
    }

    @Override
    public void m2(String level) {
        this.level = level;
    }

    @Override
    public void t(String value) {
        this.value = value;
    }

    @Override
    public void t0(String icons) {
        this.icons = icons;
    }

    @Override
    public String w() {
        return value;
    }

    /**
     * Returns level, the same field C() reads.
     */
    public String getLevel() {
        return level;
    }
}
