/*
 * Realm-stored ad payload read from JSON by Gson: a timestamp, an optional floating popup ad and a
 * list of user items.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdRecord extends RealmObject implements Deletable {
    /**
     * Primary key that Gson neither reads nor writes once it honors Expose, so the key must be set
     * in code before saving.
     */
    @PrimaryKey
    @Expose(serialize = false, deserialize = false)
    public String adId;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("float_ad")
    public PopupAd floatAd;
    @SerializedName("data")
    public RealmList<UserListItem> data;

    /**
     * Deletes each non-null item through its own delete, then the list's objects, then this
     * record; a null list skips straight to the record.
     */
    @Override
    public void delete() {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                UserListItem item = data.get(i);
                if (item != null) {
                    item.delete();
                }
            }
            data.deleteAllFromRealm();
        }
        deleteFromRealm();
    }
}
