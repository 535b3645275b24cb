/*
 * Gson-mapped top-level message that gathers a send-box setup, chat settings, the nested body and
 * plain content in one object.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

public class MsgPayload {

    @SerializedName("send_msg")
    public SendMsgInfo sendMsg;
    @SerializedName("messages")
    public MsgSettings messages;
    @SerializedName("body")
    public MsgBody body;
    @SerializedName("content")
    public String content;
}
