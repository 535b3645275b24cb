/*
 * Holds one contact entry, filled by Gson from the JSON keys named in each @SerializedName and
 * storable by Realm as a RealmObject. Each f6 method reads or writes exactly one public field, so
 * a value set through a setter is the same value that the matching getter and the field itself
 * return.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.f6;
import io.realm.internal.RealmObjectProxy;

public class ContactItem extends RealmObject implements f6 {

    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("userid")
    public String userId;
    @SerializedName("target")
    public String target;
    /**
     * unread (written by k, read by m0) and nimUnread (written by i, read by E0) are separate
     * counters, and nothing here combines them.
     */
    @SerializedName("unread")
    public int unread;
    @SerializedName("nimUnread")
    public int nimUnread;
    @SerializedName("dot")
    public String dot;
    @SerializedName("is_their")
    public String isTheir;

    public ContactItem() {
        // Only a Realm proxy subclass passes this check and gets its object context injected. A
        // plain new ContactItem skips the call and keeps its defaults: null strings and zero
        // counts.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Realm proxy accessors

    @Override
    public int E0() {
        return nimUnread;
    }

    @Override
    public void Z(String isTheir) {
        this.isTheir = isTheir;
    }

    @Override
    public String a() {
        return userId;
    }

    @Override
    public void a(String userId) {
        this.userId = userId;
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
    public String e() {
        return icon;
    }

    @Override
    public String e0() {
        return isTheir;
    }

    @Override
    public void f0(String dot) {
        this.dot = dot;
    }

    @Override
    public void h(String target) {
        this.target = target;
    }

    @Override
    public void i(int nimUnread) {
        this.nimUnread = nimUnread;
    }

    @Override
    public void j(String icon) {
        this.icon = icon;
    }

    @Override
    public void k(int unread) {
        this.unread = unread;
    }

    @Override
    public int m0() {
        return unread;
    }

    @Override
    public String n() {
        return target;
    }

    @Override
    public String z0() {
        return dot;
    }
}
