/*
 * Carries no payload; the Living_Like command, in mixed case, is its entire content.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

/**
 * 直播点赞消息
 */

public class LiveLikeMsg extends BaseCustomMsg {
    public LiveLikeMsg() {
        super("Living_Like");
    }
}
