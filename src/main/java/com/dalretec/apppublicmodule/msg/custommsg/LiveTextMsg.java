/*
 * Fixed livetext command with single String from and to ids, text and the sender's MsgUserInfo.
 * Unlike GiftMsg, to is one id instead of a list.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.MsgUserInfo;

/**
 * 直播文本消息
 */

public class LiveTextMsg extends BaseCustomMsg {
    @SerializedName("from")
    public String from;// 发送者

    @SerializedName("to")
    public String to;// 接收者

    @SerializedName("msg")
    public String msg;

    @SerializedName("from_userinfo")
    public MsgUserInfo fromUserInfo;

    public LiveTextMsg() {
        super("livetext");
    }
}
