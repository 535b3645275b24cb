/*
 * Realm-stored, Gson-mapped wrapper whose only content is the bubble message details under the
 * info key.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class BubbleMsgHolder extends RealmObject {

    @SerializedName("info")
    public BubbleMsgInfo info;
}
