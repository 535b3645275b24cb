/*
 * Marks the end of a gift combo under GIFT_MULTI_END. It repeats GiftChatMsg's from, to,
 * from_userinfo, gift, number, multi_amount and forward keys, but has no to_userinfo, type,
 * streams_id or reward.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.gift.GiftInMsg;

import java.util.List;

/**
 * 礼物连送结束消息
 */

public class GiftComboEndMsg extends BaseCustomMsg {

    @SerializedName("from")
    public String from;// 发送者

    @SerializedName("to")
    public List<String> to;// 接收者（群发时可用）

    @SerializedName("from_userinfo")
    public MsgUserInfo fromUserInfo;

    @SerializedName("gift")
    public GiftInMsg gift;

    @SerializedName("number")
    public int number;

    @SerializedName("multi_amount")
    public int multiAmount;

    @SerializedName("forward")
    public String forward; //转发到哪个房间

    public GiftComboEndMsg() {
        super("GIFT_MULTI_END");
    }
}
