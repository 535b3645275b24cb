/*
 * Holds a module's name, title, column count and type as Gson reads them from JSON and Realm
 * stores them. Each w4 override maps to one field; cols is an int, so a missing cols key leaves it
 * at 0.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.w4;

public class ModuleInfo extends RealmObject implements w4 {

    @SerializedName("name")
    public String name;
    @SerializedName("title")
    public String title;
    @SerializedName("cols")
    public int cols;
    @SerializedName("type")
    public String type;

    public ModuleInfo() {
        // Context injection happens only for Realm proxy subclasses; plain instances skip it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Realm proxy accessors

    @Override
    public int P1() {
        return cols;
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
    public void g(String title) {
        this.title = title;
    }

    @Override
    public String m() {
        return title;
    }

    @Override
    public void p(String type) {
        this.type = type;
    }

    @Override
    public void w(int cols) {
        this.cols = cols;
    }

    @Override
    public String x() {
        return type;
    }
}
