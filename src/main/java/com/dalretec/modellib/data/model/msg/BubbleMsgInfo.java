/*
 * Realm-stored, Gson-mapped content of a bubble message: its text, text and bubble colours kept as
 * strings, the sender's profile and an integer remaining time.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.UserInfo3;

import io.realm.RealmObject;

public class BubbleMsgInfo extends RealmObject {

    @SerializedName("residue_time")
    public int residueTime;

    @SerializedName(value = "senduserinfo")
    public UserInfo3 sendUserInfo;

    @SerializedName("content")
    public String content;
    @SerializedName("content_color")
    public String contentColor;
    @SerializedName("bubble_color")
    public String bubbleColor;
}
