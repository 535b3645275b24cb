package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMAdvancedMsgListener: told of every new message,
 * received or sent on this device.
 */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
