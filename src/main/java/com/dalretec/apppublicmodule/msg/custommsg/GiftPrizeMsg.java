/*
 * Lucky-gift win broadcast under GIFT_WINNING; toPrizeInfo turns it into a GiftForwardInfo.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.gift.GiftForwardInfo;
import com.dalretec.modellib.data.model.gift.GiftReward;

/**
 * 幸运礼物中奖广播
 */

public class GiftPrizeMsg extends BaseCustomMsg {
    @SerializedName("reward")
    public GiftReward reward;

    @SerializedName("from")
    public String from;

    @SerializedName("forward")
    public String forward; //转发到哪个房间

    public GiftPrizeMsg() {
        super("GIFT_WINNING");
    }

    /**
     * A null msg gives null. Otherwise reward, from and forward are copied by reference, so the
     * new info shares the same GiftReward object.
     */
    public static GiftForwardInfo toPrizeInfo(GiftPrizeMsg msg) {
        if (msg == null) {
            return null;
        }

        GiftForwardInfo info = new GiftForwardInfo();
        info.forward = msg.forward;
        info.from = msg.from;
        info.reward = msg.reward;
        return info;
    }
}
