/*
 * Gift message sent under the gift command, as GiftChatMsg is. It carries the nested Gift class
 * and a FromUserinfo sender instead of the shared model types.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 礼物消息
 */

public class GiftMsg extends BaseCustomMsg {

    @SerializedName("from")
    public String from;// 发送者

    @SerializedName("to")
    public List<String> to;// 接收者（群发时可用）

    @SerializedName("from_userinfo")
    public FromUserinfo fromUserInfo;

    @SerializedName("gift")
    public Gift gift;

    @SerializedName("number")
    public int number;

    @SerializedName("forward")
    public String forward; //转发到哪个房间

    public GiftMsg() {
        super("gift");
    }

    /**
     * Must be Serializable because GiftMsg is, and Java serialization of the message also writes
     * this field.
     */
    public static class Gift implements Serializable { /*礼物信息*/
        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        /*礼物显示动画*/
        @SerializedName("src")
        public String src;

        /*礼物价格*/
        @SerializedName("price")
        public int price;

        public Gift() {

        }

        /**
         * Copies id, name and price by the same names but maps the model's image to src. The
         * argument is not null-checked.
         */
        public static Gift fromGift(com.dalretec.modellib.data.model.gift.Gift gift) {
            GiftMsg.Gift gift1 = new GiftMsg.Gift();
            gift1.id = gift.id;
            gift1.name = gift.name;
            gift1.price = gift.price;
            gift1.src = gift.image;
            return gift1;
        }
    }
}
