/*
 * Carries no payload; the LIVING_LEAVE command is its entire content.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

/**
 * 离开直播间
 */

public class LiveLeaveMsg extends BaseCustomMsg {
    public LiveLeaveMsg() {
        super("LIVING_LEAVE");
    }
}
