/*
 * Payload typed UPDATE_EX that attaches extension values to a user's pinned message, naming the
 * user and a target.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 自定义消息
 * 用户置顶消息加入扩展字段消息
 */

public class UpdateExtMsg extends BaseCustomMsg {

    public UpdateExtMsg() {
        super(CustomMsgType.UPDATE_EX);
    }

    /**
     * userid
     * target
     * top:置顶
     * delete_disabled 删除禁止
     */
    @SerializedName("userid")
    public String userId;
    @SerializedName("target")
    public String target;
    /**
     * Integer markers for pinning and for disabling deletion; an absent key leaves 0.
     */
    @SerializedName("top")
    public int top;
    @SerializedName("delete_disabled")
    public int deleteDisabled;
}
