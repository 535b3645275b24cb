/*
 * Payload typed CHATROOM_JOIN with the joiner's MsgUserInfo2, an instant text and an integer scene
 * type.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.msg.MsgUserInfo2;

/**
 * 新人加入群的即时文本信息
 */

public class TeamJoinMsg extends BaseCustomMsg {

    public TeamJoinMsg() {
        super(CustomMsgType.CHATROOM_JOIN);
    }

    /**
     * An integer, unlike the string scene fields in other payloads; it is 0 when absent.
     */
    @SerializedName("scene_type")
    public int sceneType;
    @SerializedName("msg")
    public String message;
    @SerializedName("userinfo")
    public MsgUserInfo2 userInfo;
}
