/*
 * Fixed LIVE_DICE command carrying the sender id and profile, the target account, text and the
 * dice point count as an int.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.MsgUserInfo;

public class LiveDiceMsg extends BaseCustomMsg {
    @SerializedName("from")
    public String from;// 发送者 撸主账号

    @SerializedName("from_userinfo")
    public MsgUserInfo fromUserInfo;
    public LiveDiceMsg() {
        super("LIVE_DICE");
    }

    @SerializedName("to")
    public String to;// 指定用户 请替换为目标用户的im账号

    /**
     * toJson nests the message under info, so this key does not collide with the envelope's type
     * key.
     */
    @SerializedName("type")
    public String type; // 这个字段没用, 推送时需要删除

    @SerializedName("msg")
    public String msg;

    @SerializedName("dicePoint")
    public int dicePoint; // 骰子点数
}
