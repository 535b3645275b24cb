/*
 * Realm-stored, serializable, Gson-mapped fields: a message type string, a nickname colour string
 * and an integer dice point; MsgEnvelope carries it under datas.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

//公屏消息扩展内容
public class ComMsgExtData extends RealmObject implements Serializable {

    @SerializedName("msg_type")
    public String msgType;
    @SerializedName("nickname_color")
    public String nicknameColor;

    @SerializedName("dicePoint")
    public int dicePoint;
}
