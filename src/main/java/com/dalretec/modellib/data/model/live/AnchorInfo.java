/*
 * Realm-persisted, Gson-mapped rating badge with an integer level plus icon, title and value
 * strings, read from the JSON keys named in the annotations; rooms, rank rows, mic users and
 * profiles all parse their xingguang key into it.
 */
package com.dalretec.modellib.data.model.live;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.v7;

import java.io.Serializable;

public class AnchorInfo extends RealmObject implements Serializable, v7 {
    @SerializedName("level")
    public int level;
    @SerializedName("icon")
    public String icon;
    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;

    // Realm 代理接口的字段读写方法
    @Override
    public String e() {
        // Each accessor here reads or writes exactly one public field with no conversion: e and j
        // for icon, C and d for level, m and g for title, w and t for value.
        return this.icon;
    }

    @Override
    public int C() {
        return this.level;
    }

    @Override
    public String m() {
        return this.title;
    }

    @Override
    public String w() {
        return this.value;
    }

    @Override
    public void j(String str) {
        this.icon = str;
    }

    @Override
    public void d(int i) {
        this.level = i;
    }

    @Override
    public void g(String str) {
        this.title = str;
    }

    @Override
    public void t(String str) {
        this.value = str;
    }
}
