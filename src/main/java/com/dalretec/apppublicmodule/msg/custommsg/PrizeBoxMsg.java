/*
 * Adds no fields and has no no-arg constructor, so every creator must supply the type string.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

/**
 * 礼物盒子 消息
 */

public class PrizeBoxMsg extends BaseCustomMsg {

    public PrizeBoxMsg(String type) {
        super(type);
    }
}
