/*
 * Gson payload for a recharge notice typed PAYMENT: a text, a link and two integer amounts, which
 * stay 0 when their keys are absent.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 充值消息
 */

public class PaymentMsg extends BaseCustomMsg {

    public PaymentMsg() {
        super(CustomMsgType.PAYMENT);
    }

    @SerializedName("msg")
    public String message;
    @SerializedName("href")
    public String href;
    @SerializedName("goldcoin")
    public int goldCoin;
    @SerializedName("recharge")
    public int recharge;
}
