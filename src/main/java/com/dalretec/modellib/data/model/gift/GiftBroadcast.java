/*
 * Gson-only message body for a broadcast gift event. It holds the gift's id, name, image and
 * animation type, combo start value and break flag, amounts, sender and receiver details, an
 * optional nested GiftReward, and a receive time.
 */
package com.dalretec.modellib.data.model.gift;

import com.google.gson.annotations.SerializedName;

/**
 * 广播消息得到的礼物消息体
 */

public class GiftBroadcast {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public String image;

    /**
     * The key here is camelCase "animType", unlike "anim_type" in Gift and GiftInMsg.
     */
    @SerializedName("animType")
    public String animType;

    @SerializedName("forward")
    public String forward;

    @SerializedName("startCombo")
    public int startCombo;

    @SerializedName("breakCombo")
    public boolean breakCombo;

    @SerializedName("multi_amount")
    public int multiAmount;

    @SerializedName("giftCount")
    public int giftCount;//赠送数量

    @SerializedName("sendUserId")
    public String sendUserId;

    @SerializedName("sendUserName")
    public String sendUserName;//赠送人名称

    @SerializedName("sendUserPic")
    public String sendUserPic;//赠送人头像

    @SerializedName("receiveUserName")
    public String receiveUserName;//接收者名称


    @SerializedName("reward")
    public GiftReward reward;

    @SerializedName("receiveTime")
    public long receiveTime;

}
