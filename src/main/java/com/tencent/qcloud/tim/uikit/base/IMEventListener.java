package com.tencent.qcloud.tim.uikit.base;

import com.dalretec.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserModel;

/**
 * TUIKit's IMEventListener, this project's variant: what TUIKit hands on from the
 * IM SDK. Registered with TUIKit.addIMEventListener; every method does nothing unless overridden.
 */
public abstract class IMEventListener {

    /** After each successful TUIKit.login. */
    public void imLoginSuccess() {
    }

    /** The account logged in on another device, which logged this one out. */
    public void onForceOffline() {
    }

    /** The user sig this device logged in with ran out. */
    public void onUserSigExpired() {
    }

    /** Every message received from a peer, before the kind-specific calls below. */
    public void onNewMessage(V2TIMMessage message) {
    }

    /** A custom message stored in its conversation (gift, text...), parsed into its class. */
    public void onNewCustomMessage(UserModel model, BaseCustomMsg msg) {
    }

    /** A text (or empty) message. */
    public void onRecNewNorMalMsg(UserModel model, V2TIMMessage message) {
    }

    /**
     * A custom message sent online-only (a command that is not kept in the conversation); msg is
     * null when its payload is not a known custom message.
     */
    public void onRecNewNotifyMsg(UserModel model, BaseCustomMsg msg) {
    }
}
