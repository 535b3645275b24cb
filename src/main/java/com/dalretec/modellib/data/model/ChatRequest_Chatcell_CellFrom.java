package com.dalretec.modellib.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.w3;

import java.io.Serializable;

/**
 * Holds only a position; @PrimaryKey marks it, so two cells with the same position value can clash.
 */
public class ChatRequest_Chatcell_CellFrom extends RealmObject implements Serializable, w3 {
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
