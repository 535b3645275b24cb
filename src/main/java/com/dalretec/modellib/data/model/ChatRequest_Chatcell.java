/*
 * Pairs a "cell_from" position object with a "cell_to" position object. Both are stored as Realm
 * objects and filled by Gson. delete() removes each position that is present and then removes the
 * cell itself.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;

import io.realm.RealmObject;
import io.realm.v3;

import java.io.Serializable;

public class ChatRequest_Chatcell extends RealmObject implements Deletable, Serializable, v3 {
    @SerializedName("cell_from")
    public ChatRequest_Chatcell_CellFrom cellFrom;
    @SerializedName("cell_to")
    public ChatRequest_Chatcell_CellTo cellTo;

    @Override
    public ChatRequest_Chatcell_CellFrom v2() {
        return cellFrom;
    }

    @Override
    public void a(ChatRequest_Chatcell_CellFrom cellFrom) {
        this.cellFrom = cellFrom;
    }

    @Override
    public ChatRequest_Chatcell_CellTo h1() {
        return cellTo;
    }

    @Override
    public void a(ChatRequest_Chatcell_CellTo cellTo) {
        this.cellTo = cellTo;
    }

    /**
     * Each position is null-checked before deleteFromRealm(). The cell deletes itself last, so
     * v2() and h1() are read while this object is still valid.
     */
    @Override
    public void delete() {
        if (v2() != null) {
            v2().deleteFromRealm();
        }
        if (h1() != null) {
            h1().deleteFromRealm();
        }
        deleteFromRealm();
    }
}
