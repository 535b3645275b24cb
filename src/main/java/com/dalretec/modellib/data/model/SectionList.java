/*
 * Realm-stored wrapper around a list of MediaItem entries under the list key.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;
import io.realm.RealmList;
import io.realm.RealmObject;

public class SectionList extends RealmObject implements Deletable {
    @SerializedName("list")
    public RealmList<MediaItem> list;

    /**
     * Removes only the MediaItem objects in list from Realm and keeps this row; a null list
     * removes nothing.
     */
    @Override
    public void delete() {
        if (list != null) {
            list.deleteAllFromRealm();
        }
    }
}
