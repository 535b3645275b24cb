/*
 * Carries only the cmd the caller gives, for commands with no extra payload.
 */
package com.dalretec.apppublicmodule.msg.custommsg;

public class CustomCmdMsg extends BaseCustomMsg {
    public CustomCmdMsg(String cmd) {
        super(cmd);
    }
}
