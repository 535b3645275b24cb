/*
 * Gift message under the gift command, the same cmd GiftMsg uses, but with MsgUserInfo, GiftInMsg
 * and reward fields. toGiftRecord flattens one message into a GiftBroadcast.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.pingan.baselibs.utils.JsonUtils;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.gift.GiftBroadcast;
import com.dalretec.modellib.data.model.gift.GiftInMsg;
import com.dalretec.modellib.data.model.gift.GiftReward;

import java.util.List;

public class GiftChatMsg extends BaseCustomMsg {

    @SerializedName("from")
    public String from;// 发送者

    @SerializedName("to")
    public List<String> to;// 接收者（群发时可用）

    /**
     * toJson nests the message under info, so this type key sits apart from the envelope's own
     * type value.
     */
    @SerializedName("type")
    public int type; //1:普通房间 2：广播房间 3:幸运礼物

    @SerializedName("streams_id")
    public String streamsId;//房间id

    @SerializedName("from_userinfo")
    public MsgUserInfo fromUserInfo;

    @SerializedName("to_userinfo")
    public MsgUserInfo toUserInfo;

    @SerializedName("gift")
    public GiftInMsg gift;

    @SerializedName("number")
    public int number;

    @SerializedName("multi_amount") // y币
    public int multiAmount;

    @SerializedName("forward")
    public String forward; //转发到哪个房间

    @SerializedName("reward")
    public GiftReward reward;

    public GiftChatMsg() {
        super("gift");
    }

    /**
     * Returns null for a null msg. Otherwise it copies sender, receiver name, gift, count and
     * reward fields into a fresh GiftBroadcast.
     */
    public static GiftBroadcast toGiftRecord(GiftChatMsg msg) {
        if (msg == null) {
            return null;
        }

        GiftBroadcast record = new GiftBroadcast();
        // Only msg is null-checked; fromUserInfo, toUserInfo and gift are read directly, so all
        // three must be present.
        record.sendUserId = msg.fromUserInfo.userId;
        record.sendUserName = msg.fromUserInfo.nickname;
        record.sendUserPic = msg.fromUserInfo.avatar;
        record.receiveUserName = msg.toUserInfo.nickname;
        record.giftCount = msg.number;
        record.multiAmount = msg.multiAmount;
        record.image = msg.gift.src;
        // The receiver id list is stored here as a JSON string, not as the forward room field of
        // the message.
        record.forward = JsonUtils.listToJson(msg.to);
        record.id = msg.gift.id;
        record.name = msg.gift.name;
        record.reward = msg.reward;
        // receiveTime is the local conversion time in epoch milliseconds, not a time taken from
        // the message.
        record.receiveTime = System.currentTimeMillis();
        record.animType = msg.gift.animType;
        return record;
    }
}
