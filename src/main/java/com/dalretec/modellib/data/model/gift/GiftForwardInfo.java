/*
 * Gson-mapped gift forward body: a from string, a forward string and a nested GiftReward.
 */
package com.dalretec.modellib.data.model.gift;

import com.google.gson.annotations.SerializedName;

/**
 * 礼物转发消息体
 */

public class GiftForwardInfo {
    @SerializedName("from")
    public String from;
    @SerializedName("forward")
    public String forward;
    @SerializedName("reward")
    public GiftReward reward;
}
