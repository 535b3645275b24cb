/*
 * Wraps a room list response: data holds RoomItem rows and topList holds ContactItem rows, both as
 * Realm lists so Realm can store the whole structure. The setters take a raw RealmList, so element
 * types are not checked at compile time.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.h6;
import io.realm.internal.RealmObjectProxy;

public class RoomListInfo extends RealmObject implements h6 {

    @SerializedName("data")
    public RealmList<RoomItem> data;
    @SerializedName("top_list")
    public RealmList<ContactItem> topList;

    public RoomListInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Realm proxy accessors

    @Override
    public RealmList D1() {
        return data;
    }

    @Override
    public void d(RealmList topList) {
        this.topList = topList;
    }

    @Override
    public void u(RealmList data) {
        this.data = data;
    }

    @Override
    public RealmList z3() {
        return topList;
    }
}
