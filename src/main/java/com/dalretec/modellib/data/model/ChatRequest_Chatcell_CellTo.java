package com.dalretec.modellib.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.x3;

import java.io.Serializable;

/**
 * Counterpart of CellFrom with the same single @PrimaryKey position field.
 */
public class ChatRequest_Chatcell_CellTo extends RealmObject implements Serializable, x3 {
    @PrimaryKey
    public long position;

    @Override
    public long o() {
        return position;
    }

    @Override
    public void a(long position) {
        this.position = position;
    }
}
