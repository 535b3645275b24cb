package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Stand-in for TUIKit's MessageInfo: one chat message as the chat screen shows it (kind, text or
 * file, who sent it, when, send state), over the IM SDK stand-in's V2TIMMessage.
 */
public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 0x20;
    public static final int MSG_TYPE_AUDIO = 0x30;
    public static final int MSG_TYPE_VIDEO = 0x40;
    public static final int MSG_TYPE_CUSTOM_FACE = 0x70;
    public static final int MSG_TYPE_CUSTOM = 0x80;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private V2TIMMessage timMessage;
    private int msgType;
    private Object extra;
    private String dataPath;
    private Uri dataUri;
    private int imgWidth;
    private int imgHeight;
    private boolean self;
    private int status = MSG_STATUS_SENDING;
    private long msgTime;
    private String fromUser;

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public String getId() {
        return timMessage == null ? null : timMessage.getMsgID();
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /** The text of a text message; a short label such as "[图片]" for the other kinds. */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }
}
