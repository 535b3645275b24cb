/*
 * Realm-stored chat message pairing a nested send_msg request with its text content.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;

public class ChatMessage extends RealmObject {

    @SerializedName("send_msg")
    public ChatRequest_SendMsg sendMsg;
    @SerializedName("content")
    public String content;
}
