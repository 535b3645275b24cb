/*
 * Gson payload for a red packet typed REDPACKET_NORMAL; toRedPacket turns it into the model's
 * UserUpdateResp.Redpacket for code that works with that type.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.UserUpdateResp;

/**
 * 红包消息
 */

public class RedPacketMsg extends BaseCustomMsg {

    /**
     * Builds a new Redpacket and copies id, avatar, nickname, description and money field by
     * field; scene is not carried over, and null fields are copied as null.
     */
    public UserUpdateResp.Redpacket toRedPacket() {
        UserUpdateResp.Redpacket rp = new UserUpdateResp.Redpacket();
        rp.redpacketId = this.redPacketId;
        rp.avatar = this.avatar;
        rp.nickname = this.nickname;
        rp.description = this.description;
        rp.money = this.money;
        return rp;
    }

    public RedPacketMsg() {
        super(CustomMsgType.REDPACKET_NORMAL);
    }

    @SerializedName("redpacket_id")
    public String redPacketId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("description")
    public String description;
    @SerializedName("money")
    public String money;
    @SerializedName("scene")
    public String scene;
}
