/*
 * Gson payload typed STREAMSTART announcing a stream between a caller and a called user on a
 * channel.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 推流开始
 */

public class StreamstartMsg extends BaseCustomMsg {

    public StreamstartMsg() {
        super(CustomMsgType.STREAMSTART);
    }

    /**
     * Expected values of streamType; the field itself is a plain string, and nothing in this class
     * checks it against these.
     */
    public interface MediaType2 {
        String VIDEO = "VIDEO";
        String AUDIO = "AUDIO";
    }

    /**
     * caller_userid
     * called_userid
     * channelid
     * streamtype  => AUDIO 语音聊 VIDEO 视频聊
     */
    @SerializedName("streamtype")
    public String streamType;
    @SerializedName("called_userid")
    public String calledUserId;
    @SerializedName("caller_userid")
    public String callerUserId;
    @SerializedName("channelid")
    public String channelId;
}
