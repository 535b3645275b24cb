/*
 * Realm-stored, serializable setup for sending a message, with content, buttons, an integer limit
 * and an allowed flag.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;
import com.dalretec.modellib.data.model.ButtonInfo;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class SendMsgInfo extends RealmObject implements Deletable, Serializable {
    @SerializedName("content")
    public String content;
    @SerializedName("button")
    public ButtonInfo button;
    @SerializedName("limit")
    public int limit;
    @SerializedName("buttons")
    public RealmList<ButtonInfo> buttons;
    @SerializedName("allowed")
    public int allowed;

    @Override
    public void delete() {
        // The single button is removed first because a Realm object's fields cannot be read once
        // it is deleted. Entries in buttons are not removed here.
        if (button != null) {
            button.deleteFromRealm();
        }
        deleteFromRealm();
    }
}
