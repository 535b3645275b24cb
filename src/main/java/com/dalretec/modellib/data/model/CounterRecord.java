/*
 * Realm-stored counter: an int count under a unique tag, which delete removes.
 */
package com.dalretec.modellib.data.model;

import com.dalretec.modellib.base.Deletable;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CounterRecord extends RealmObject implements Deletable {
    /**
     * As the primary key, each tag string maps to exactly one count row.
     */
    @PrimaryKey
    public String tag;
    public int count;

    @Override
    public void delete() {
        deleteFromRealm();
    }
}
