/*
 * Holds sending rules as a Realm object: an allowed flag, content text, a limit and one optional
 * button. delete() removes the button, if there is one, before removing this object, so the nested
 * button does not stay stored on its own.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.base.Deletable;

import io.realm.RealmObject;
import io.realm.z3;

import java.io.Serializable;

public class ChatRequest_SendMsg extends RealmObject implements Deletable,Serializable, z3 {
    /**
     * allowed and limit are ints, so each defaults to 0 when its JSON key is absent.
     */
    @SerializedName("allowed")
    public int allowed;
    @SerializedName("content")
    public String content;
    @SerializedName("limit")
    public int limit;
    @SerializedName("button")
    public ChatRequest_SendMsg_Button button;

    @Override
    public int o0() {
        return allowed;
    }

    @Override
    public void e(int allowed) {
        this.allowed = allowed;
    }

    @Override
    public String s() {
        return content;
    }

    @Override
    public void i(String content) {
        this.content = content;
    }

    @Override
    public int R() {
        return limit;
    }

    @Override
    public void t(int limit) {
        this.limit = limit;
    }

    @Override
    public ChatRequest_SendMsg_Button I() {
        return button;
    }

    @Override
    public void a(ChatRequest_SendMsg_Button button) {
        this.button = button;
    }

    /**
     * The button is read through I() and deleted first. After this object's own deleteFromRealm()
     * the reference could no longer be read.
     */
    @Override
    public void delete() {
        if (I()!=null){
            I().deleteFromRealm();
        }
        deleteFromRealm();
    }
}
