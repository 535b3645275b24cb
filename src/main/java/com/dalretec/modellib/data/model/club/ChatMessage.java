/*
 * Groups the parts of one chat message read from JSON: the body, the send details, plain text
 * content and message settings, each null when its key is missing.
 */
package com.dalretec.modellib.data.model.club;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.msg.MsgBody;
import com.dalretec.modellib.data.model.msg.MsgSettings;
import com.dalretec.modellib.data.model.msg.SendMsgInfo;

public class ChatMessage {

    @SerializedName("body")
    public MsgBody body;
    @SerializedName("send_msg")
    public SendMsgInfo sendMsg;
    @SerializedName("content")
    public String content;
    @SerializedName("messages")
    public MsgSettings messages;

}
