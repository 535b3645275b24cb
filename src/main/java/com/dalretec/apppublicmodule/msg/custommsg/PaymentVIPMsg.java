/*
 * Same fields as PaymentMsg plus an integer vip, typed PAYMENT_VIP; it extends BaseCustomMsg
 * directly, so a change to one class does not reach the other.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * vip 充值消息
 */

public class PaymentVIPMsg extends BaseCustomMsg {

    public PaymentVIPMsg() {
        super(CustomMsgType.PAYMENT_VIP);
    }

    @SerializedName("msg")
    public String message;
    @SerializedName("href")
    public String href;
    @SerializedName("goldcoin")
    public int goldCoin;
    @SerializedName("recharge")
    public int recharge;
    @SerializedName("vip")
    public int vip;
}
