/*
 * Holds two guard counters read from the JSON keys guardme and iguard and stored through Realm.
 * Each stays 0 when its key is absent.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * 守护信息
 */
public class GuardInfo extends RealmObject {

    @SerializedName("guardme")
    public int guardMe;

    @SerializedName("iguard")
    public int iGuard;

    public int getGuardMe() {
        return guardMe;
    }

    public void setGuardMe(int guardMe) {
        this.guardMe = guardMe;
    }

    public int getIGuard() {
        return iGuard;
    }

    public void setIGuard(int guard) {
        this.iGuard = guard;
    }
}
