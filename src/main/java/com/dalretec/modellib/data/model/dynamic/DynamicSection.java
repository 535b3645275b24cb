package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.o7;

/**
 * 动态 section
 */

public class DynamicSection extends RealmObject implements o7 {

    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("list")
    public RealmList<DynamicModel> list;

    /**
     * Realm subclasses this class with a proxy; only then is the proxy's realm$injectObjectContext() called, so plain
     * instances built with new skip it.
     */
    public DynamicSection() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The list is returned as stored, so it may be null when the JSON had no "list" key.
     */
    @Override
    public RealmList W1() {
        return list;
    }

    @Override
    public void g(String title) {
        this.title = title;
    }

    @Override
    public void h(RealmList list) {
        this.list = list;
    }

    @Override
    public void k(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String m() {
        return title;
    }

    @Override
    public String u() {
        return subtitle;
    }

}
