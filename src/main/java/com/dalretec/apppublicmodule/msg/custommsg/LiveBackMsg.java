/*
 * Payload-free message whose only content is the LIVING_BACK command.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

public class LiveBackMsg extends BaseCustomMsg {
    public LiveBackMsg() {
        super("LIVING_BACK");
    }
}
